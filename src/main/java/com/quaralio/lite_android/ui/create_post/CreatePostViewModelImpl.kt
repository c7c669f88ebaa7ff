/*
 * Backs a post-composing screen by keeping two drafts: a baseline and the copy the user edits. On
 * construction it may jump straight to a habits, media or check-in screen. It then loads both
 * drafts from the reaction store on the IO dispatcher. When editing an existing post that has a
 * parent, it fills both drafts with the parent's attachments, address and coordinates. Setters for
 * text, media, location and team members update only the edited draft and push LiveData for the
 * views, while the exit paths compare the two drafts to choose between a discard dialog and plain
 * back navigation.
 */
package com.quaralio.lite_android.ui.create_post

import androidx.lifecycle.LiveData
import app.ui.bindings.AvatarColors
import app.model.places.PostLocation
import app.feed.model.CreatedPost
import app.data.response.AppConfig
import app.main.core.hasSameItems
import app.ui.livedata.SingleLiveEvent
import app.main.core.mapToTeamMember
import app.lite.core.repository.ReactionStore
import app.remote.SettingsRepository
import app.createpost.PostComposeViewModel
import app.mention.text.MentionTextProcessor
import com.quaralio.R
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import com.quaralio.lite_android.io.enums.GridContentType
import com.quaralio.lite_android.io.model.feed.FeedEvent
import com.quaralio.lite_android.io.model.feed.FeedEventPost
import com.quaralio.lite_android.io.model.feed.FeedMessage
import com.quaralio.lite_android.io.model.gallery_items.ImageItem
import com.quaralio.lite_android.io.model.gallery_items.MediaItem
import com.quaralio.lite_android.io.model.gallery_items.MediaType
import com.quaralio.lite_android.io.model.gallery_items.VideoItem
import com.quaralio.lite_android.ui.nomination.habits.HabitSubcategory
import com.quaralio.lite_android.ui.nomination.list.NominationTeamMember
import com.quaralio.lite_android.ui.view.feed.ImagesGridView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections as a_2

/**
 * startDestination only picks an initial sub-screen, and a null feedEvent means a new post is
 * being written rather than an existing one edited.
 */
class CreatePostViewModelImpl(
    startDestination: String,
    private val feedEvent: FeedEvent?,
    private val createPostInteractor: ReactionStore,
    private val appConfigDataSource: SettingsRepository
) : PostComposeViewModel() {

    /**
     * One-shot event set to true by submitPost when isUploading holds; it is exposed as
     * progressEvent.
     */
    private val postEnabledEvent = SingleLiveEvent<Boolean>()

    /**
     * Kept in step with mediaItems: every write to mediaItems is followed by a grid list mapped
     * item by item, PHOTO to PHOTO and any other type to VIDEO.
     */
    override val imageGridItems = MutableLiveData<List<ImagesGridView.GridItem>>()
    override val mediaItems = MutableLiveData<List<MediaItem>>()
    private val mentionSuggests = SingleLiveEvent<List<MentionSuggest>>()
    private val selectedHabits = SingleLiveEvent<List<HabitSubcategory>>()
    private val locationName = SingleLiveEvent<String>()

    /**
     * Set to true only by clearDraft when the text is empty, and exposed as isSubmitEnabled.
     */
    private val emptyPostEvent = MutableLiveData<Boolean>()

    private val progressVisible = MutableLiveData<Boolean>()

    /**
     * The draft that every setter mutates; clearDraft hands it on after mentions are resolved.
     */
    private var currentPost: CreatedPost = CreatedPost()

    /**
     * Baseline for hasUnsavedChanges; after loading it changes only through onTextChanged before
     * editing starts.
     */
    private var initialPost: CreatedPost = CreatedPost()
    private val parentMessage = SingleLiveEvent<FeedMessage>()

    init {
        // Any other startDestination value causes no navigation.
        when (startDestination) {
            "HABITS" ->
                navigateUi(a_2(R.id.action_writePostFragment_to_selectHabitsFragment))
            "MEDIA" ->
                navigateUi(a_2(R.id.action_writePostFragment_to_photoVideoFragment))
            "CHECK_IN" ->
                navigateUi(a_2(R.id.action_writePostFragment_to_checkInFragment))
        }

        launch {
            val isExistPost = feedEvent != null

            // The post is loaded twice: the initial copy stays untouched to detect unsaved edits
            withContext(Dispatchers.IO) {
                // Falls back to 0L when feedEvent is null or is not a FeedEventPost.
                val parentId = (feedEvent as? FeedEventPost)?.parent?.id ?: 0L

                // A new post takes the current time as its creation stamp.
                val createdAt =
                    feedEvent?.createdAt ?: System.currentTimeMillis()

                initialPost = createPostInteractor.findReaction(parentId, createdAt, isExistPost)

                currentPost = createPostInteractor.findReaction(parentId, createdAt, isExistPost)
            }

            if (feedEvent != null) {
                // Set for any existing event and not reset anywhere in this class.
                progressVisible.setValue(true)

                if (feedEvent is FeedEventPost) {
                    parentMessage.setValue(feedEvent.feedMessage)

                    // Attachments of type PHOTO become ImageItem, and every other type becomes a
                    // VideoItem whose first argument is 0L.
                    val mediaItems = feedEvent.parent.attachments.map {
                        if (it.resourceType == GridContentType.PHOTO)
                            ImageItem(
                                id = it.id,
                                uri = it.attachment.fileUrl,
                                type = MediaType.PHOTO,
                                fileId = it.fileId
                            )
                        else VideoItem(
                            0L,
                            it.id,
                            it.attachment.fileUrl,
                            MediaType.VIDEO,
                            fileId = it.fileId
                        )
                    }

                    // The local mediaItems shadows the property, so the qualified this is needed
                    // to reach the LiveData.
                    currentPost.galleryItems.addAll(mediaItems)
                    this@CreatePostViewModelImpl.mediaItems.setValue(mediaItems)
                    imageGridItems.setValue(mediaItems.map {
                        ImagesGridView.GridItem(
                            it.id,
                            it.uri,
                            if (it.type == MediaType.PHOTO) GridContentType.PHOTO else GridContentType.VIDEO
                        )
                    })

                    currentPost.setLocationName(feedEvent.parent.address)

                    // An unparsable coordinate leaves the loaded value in currentPost untouched.
                    feedEvent.parent.latitude.toDoubleOrNull()?.let { currentPost.lat = it }
                    feedEvent.parent.longitude.toDoubleOrNull()?.let { currentPost.lng = it }

                    locationName.setValue(currentPost.locationName)

                    // The baseline receives the same items, address and coordinates, so opening an
                    // existing post and leaving at once finds no changes in these fields.
                    initialPost.galleryItems.addAll(mediaItems)

                    initialPost.setLocationName(feedEvent.parent.address)

                    // Unlike currentPost, an unparsable coordinate sets 0.0 here; for example,
                    // latitude "x" gives initialPost.lat 0.0 while currentPost.lat keeps its
                    // loaded value.
                    initialPost.lat = feedEvent.parent.latitude.toDoubleOrNull() ?: 0.0
                    initialPost.lng = feedEvent.parent.longitude.toDoubleOrNull() ?: 0.0
                }
            }
        }
    }

    override val isPosting: LiveData<Boolean> get() = progressVisible

    override val progressEvent: SingleLiveEvent<Boolean> get() = postEnabledEvent

    override val habitSubcategories: LiveData<List<HabitSubcategory>> get() = selectedHabits

    override val mentionSuggestions: LiveData<List<MentionSuggest>> get() = mentionSuggests

    override val feedMessage: LiveData<FeedMessage> get() = parentMessage

    override val isSubmitEnabled: LiveData<Boolean> get() = emptyPostEvent

    override val titleText: LiveData<String> get() = locationName

    override fun openHabitPicker() {
        // Unsaved changes lead to the discard dialog; otherwise the screen simply goes back.
        if (hasUnsavedChanges()) {
            navigate(a_2(R.id.action_createPostBottomSheet_to_discardPostDialog))
        } else {
            navigateBack()
        }
    }

    override fun openMentionPicker() {
        navigateBack()
    }

    override fun openMediaPicker() {
        mentionHelper.messages.setValue(null)
    }

    override fun onTextChanged(text: CharSequence, mentionSuggests: MutableSet<MentionSuggest>) {

        // Until editing starts, the baseline follows the typed text, so input entered before that
        // point does not count as an unsaved change.
        if (!this.isEditing && this.initialPost.editable) {
            this.initialPost.messageInput = text.toString()

            this.initialPost.mentionsInput = mentionSuggests
        }

        // Mentions are replaced only together with changed text, so the same text with a new
        // mention set leaves currentPost.mentionsInput as it was.
        if (currentPost.messageInput != text.toString()) {
            currentPost.messageInput = text.toString()

            currentPost.mentionsInput = mentionSuggests
        }

        // isUploading is true exactly when the text is non-empty, and submitPost checks it.
        isUploading.set(text.isNotEmpty())
    }

    override fun setTitle(title: String) {

        textField.set(title)
    }

    override fun updateMedia(changedItem: MediaItem) {
        // Mutates the matching item in place without emitting new LiveData; an unknown id does
        // nothing.
        mediaItems.value?.let {
            val item = it.firstOrNull { item ->
                item.id == changedItem.id
            }
            item?.apply {
                uri = changedItem.uri
            }
        }
    }

    override fun removeMedia(removedItem: MediaItem) {

        // Works on deep copies so observers holding the old list do not see the items being
        // renumbered.
        val resultSet = mediaItems.value?.map {
            it.deepCopy()
        }?.toMutableList()

        resultSet?.removeIf { it.id == removedItem.id }

        // Renumbers from 1: removing B from A, B, C gives A order 1 and C order 2.
        resultSet?.forEachIndexed { index, item ->
            item.selectedOrder = index + 1
        }

        // If mediaItems had no value, currentPost is left alone and both LiveData receive null.
        resultSet?.let {
            currentPost.galleryItems.clear()
            currentPost.galleryItems.addAll(it)
        }

        mediaItems.setValue(resultSet)

        imageGridItems.setValue(resultSet?.map {
            ImagesGridView.GridItem(
                it.id,
                it.uri,
                if (it.type == MediaType.PHOTO) GridContentType.PHOTO else GridContentType.VIDEO
            )
        })
    }

    override fun setMedia(list: List<MediaItem>) {
        // Replaces the draft's gallery wholesale with the list as given, with no renumbering.
        currentPost.galleryItems.clear()
        currentPost.galleryItems.addAll(list)

        mediaItems.setValue(list)

        imageGridItems.setValue(list.map {
            ImagesGridView.GridItem(
                it.id,
                it.uri,
                if (it.type == MediaType.PHOTO) GridContentType.PHOTO else GridContentType.VIDEO
            )
        })
    }

    override fun clearDraft() {
        // Runs in launchThrowable because updateMentions suspends on fetching settings.
        launchThrowable {
            // An empty message only raises emptyPostEvent, and the screen stays open.
            if (currentPost.messageInput.isEmpty()) {
                emptyPostEvent.setValue(true)
            } else {
                // Publishes the draft with mentions resolved before leaving the screen.
                mentionHelper.events.setValue(updateMentions(currentPost))
                navigateBack()
            }
        }
    }

    override fun submitPost() {
        // Does nothing when isUploading is false, which is the case for empty text.
        if (isUploading.get()) {
            postEnabledEvent.setValue(true)
        }
    }

    override fun removeLocation() {
        // Only the writePostFragment destination checks for unsaved changes; any other destination
        // goes to emitUiAction.
        if (destinationLiveData.value?.id == R.id.writePostFragment && hasUnsavedChanges()) {
            navigate(a_2(R.id.action_createPostBottomSheet_to_discardPostDialog))
        } else if (destinationLiveData.value?.id == R.id.writePostFragment && !hasUnsavedChanges())
            navigateBack()
        else emitUiAction()
    }

    override fun setActive(isActive: Boolean) {
        isUploading.set(isActive)
    }

    override fun setLocation(postLocation: PostLocation) {
        postLocation.name?.let { currentPost.setLocationName(it) }
        postLocation.lat?.let { currentPost.lat = it.toDouble() }
        postLocation.lng?.let { currentPost.lng = it.toDouble() }

        // The title LiveData shows the draft's location name after the update, whether it changed
        // or not.
        locationName.setValue(currentPost.locationName)

        emitUiAction()
    }

    override fun setTeamMembers(list: List<NominationTeamMember>) {

        val members = list.mapToTeamMember()

        // Replaces the employee list rather than appending, then publishes one suggestion per
        // member, colored by the member's name.
        currentPost.employees.clear()
        currentPost.employees.addAll(members)

        mentionSuggests.setValue(members.map {
            MentionSuggest(
                it.id, it.name, it.username, it.profileImage,
                AvatarColors.colorFor(it.name)
            )
        })
    }

    override fun setSelectedHabits(selectedHabits: List<HabitSubcategory>) {
        // Only published for the view; nothing here stores habits in currentPost.
        this.selectedHabits.setValue(selectedHabits)
    }

    private fun hasUnsavedChanges(): Boolean {
        // Text, media, mentions, location name and each coordinate are compared, and any single
        // difference counts as unsaved.
        val hasUnsavedMediaItems = !initialPost.galleryItems.hasSameItems(currentPost.galleryItems)

        val hasUnsavedMentions = !initialPost.mentionsInput.hasSameItems(currentPost.mentionsInput)

        return (initialPost.messageInput != currentPost.messageInput || hasUnsavedMediaItems || hasUnsavedMentions
                || initialPost.locationName != currentPost.locationName
                || initialPost.lat != currentPost.lat
                || initialPost.lng != currentPost.lng
                )
    }

    private suspend fun updateMentions(completePost: CreatedPost): CreatedPost {

        // The result is cast to AppConfig, so any other type throws a ClassCastException and
        // aborts clearDraft.
        val settings = appConfigDataSource.fetchSettings(false) as AppConfig

        // Mentions are parsed from the text with the configured mention symbol, then stored on the
        // same draft object that is returned.
        completePost.mentions =
            MentionTextProcessor(settings.mentionSymbol).parseMentions(
                completePost.messageInput,
                completePost.mentionsInput
            )

        return completePost
    }
}
