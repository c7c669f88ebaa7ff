/*
 * Declares the shared contract for a post composer that creates or edits a post. The UI binds to
 * the data-binding fields and observes the LiveData state, and it drives the flow through the
 * abstract actions: text and mention changes, media, location, title, team members and habits,
 * then submitPost. Navigation requests go through mentionHelper, which is returned as the
 * navigator.
 */
package app.createpost

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import app.dialog.confirm.BaseScreen
import app.model.places.PostLocation
import app.ui.livedata.SingleLiveEvent
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import com.quaralio.lite_android.io.model.feed.FeedMessage
import com.quaralio.lite_android.io.model.gallery_items.MediaItem
import com.quaralio.lite_android.ui.nomination.habits.HabitSubcategory
import com.quaralio.lite_android.ui.nomination.list.NominationTeamMember
import com.quaralio.lite_android.ui.view.feed.ImagesGridView

abstract class PostComposeViewModel : BaseViewModel() {

    /**
     * A plain var, not an observable, so bound views are not notified when it changes.
     */
    var isEditing = false
    /**
     * Created once per instance, and the navigator getter hands back this same object on every
     * access.
     */
    val mentionHelper = CreatePostViewModel()
    /**
     * A data-binding field that holds null until something sets it, so bound layouts must handle
     * an empty value.
     */
    val textField = ObservableField<String>()
    /**
     * Starts false, and bindings react whenever it is set.
     */
    val isUploading = ObservableBoolean()

    /**
     * The getter's declared type means mentionHelper must itself be a BaseScreen for this to
     * compile.
     */
    override val navigator: BaseScreen get() = mentionHelper

    abstract fun setActive(isActive: Boolean)
    abstract fun updateMedia(changedItem: MediaItem)
    abstract fun removeMedia(removedItem: MediaItem)
    abstract fun clearDraft()

    abstract fun setMedia(list: List<MediaItem>)
    abstract fun setLocation(postLocation: PostLocation)
    abstract fun removeLocation()
    abstract fun setTitle(title: String)
    abstract fun setTeamMembers(list: List<NominationTeamMember>)

    abstract fun openHabitPicker()
    /**
     * This takes the caller's list, so implementations hold a reference to the caller's instance, not
     * a copy made here.
     */
    abstract fun setSelectedHabits(selectedHabits: List<HabitSubcategory>)

    /**
     * Receives the current text together with the mention set that goes with it, so suggestions
     * can be worked out from both.
     */
    abstract fun onTextChanged(text: CharSequence, mentionSuggests: MutableSet<MentionSuggest>)
    abstract fun openMentionPicker()

    abstract fun submitPost()
    abstract fun openMediaPicker()

    abstract val titleText: LiveData<String>
    abstract val feedMessage: LiveData<FeedMessage>
    abstract val imageGridItems: LiveData<List<ImagesGridView.GridItem>>
    abstract val isSubmitEnabled: LiveData<Boolean>
    abstract val mediaItems: LiveData<List<MediaItem>>
    /**
     * Unlike the other state, this is a SingleLiveEvent, meant for one-shot progress signals
     * rather than a held value.
     */
    abstract val progressEvent: SingleLiveEvent<Boolean>
    abstract val mentionSuggestions: LiveData<List<MentionSuggest>>
    abstract val isPosting: LiveData<Boolean>
    abstract val habitSubcategories: LiveData<List<HabitSubcategory>>
}
