package app.moderation2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quaralio.consumer.io.model.Attachment
import com.quaralio.consumer.ui.video.share.reportVideoAction
import com.quaralio.consumer.ui.video.share.saveToDevice
import kotlinx.coroutines.launch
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

    /**
     * Sends a moderation request for the video; loading turns true when the server took it.
     */
    fun report(feedInstanceId: Int) {
        viewModelScope.launch { reportVideoAction(this@ModerationViewModel, feedInstanceId) }
    }

    /**
     * Copies the video's cached file into the device's video collection.
     */
    fun saveToDevice(attachment: Attachment) {
        viewModelScope.launch { saveToDevice(attachment, getApplication()) }
    }
}
