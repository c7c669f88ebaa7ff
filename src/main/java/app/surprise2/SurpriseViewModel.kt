package app.surprise2

import app.feature.common.ErrorSource
import com.quaralio.consumer.io.model.FeedInstance
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SurpriseViewModel (
    val feedInstanceId: Int,
    viewSurpriseDataSource: ServiceHolder
) : ViewModel(), ErrorSource {
    val dataSource = viewSurpriseDataSource

    /**
     * The mutable holder itself, so any observer of this source can also post errors into it.
     */
    override val errors: MutableLiveData<Exception> = MutableLiveData()

    val  feedInstance = MutableLiveData<FeedInstance>()
}
