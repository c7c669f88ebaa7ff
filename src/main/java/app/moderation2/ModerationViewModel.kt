package app.moderation2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.feature.common.ErrorSource
import app.moderation.interactor.ModerationInteractor
import com.quaralio.consumer.io.model.FeedInstance

class ModerationViewModel(app: Application, val moderationInteractor: ModerationInteractor) :
    AndroidViewModel(app),  ErrorSource{
    /**
     * Implements ErrorSource so shared error handling can observe failures posted to this view
     * model.
     */
    override val errors = MutableLiveData<Exception>()
    val loading = MutableLiveData<Boolean>()
    val feed = MutableLiveData<FeedInstance>()
}
