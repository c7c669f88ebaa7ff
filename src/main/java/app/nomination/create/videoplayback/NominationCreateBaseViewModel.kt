/*
 * Base for view models of the nomination edit screen. It shares the video Uri, loading flag,
 * editing flag and EditNominationViewModel navigator, and leaves the submit, text, delete, back,
 * close, attach, retry and feed-data handling to subclasses.
 */
package app.nomination.create.videoplayback

import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import com.quaralio.lite_android.io.model.feed.FeedEventNomination
import com.quaralio.lite_android.io.model.feed.FeedMessage

abstract class NominationCreateBaseViewModel : BaseViewModel() {
    val videoUrl = ObservableField<Uri>()
    val loading = ObservableBoolean()
    override val navigator = EditNominationViewModel()
    /**
     * A plain var, not an observable field, so bound views are not refreshed when it changes.
     */
    var editing = false

    abstract fun onSubmitClicked()

    /**
     * mentions holds the mention suggestions that belong to the text passed with it.
     */
    abstract fun onTextChanged(text: CharSequence, mentions: Set<MentionSuggest>)

    abstract fun onDeleteClicked()

    abstract fun getFeedMessage(): LiveData<FeedMessage>
    abstract fun getFeedEventNomination(): LiveData<FeedEventNomination>

    abstract fun onBackClicked()

    abstract fun onCloseClicked()

    abstract fun onAttachClicked()

    abstract fun onRetryClicked()
}
