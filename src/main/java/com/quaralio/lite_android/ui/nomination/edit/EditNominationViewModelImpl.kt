/*
 * Holds the state for editing a nomination's message: it publishes the given nomination and its
 * feed message as LiveData, records text and mentions as they change, and submits them through the
 * nomination creator. onTextChanged fills two snapshots, a baseline while not editing and a
 * working copy on every change. onRetryClicked compares the two to choose between a discard prompt
 * and going straight back. onSubmitClicked sends the working copy and then closes.
 */
package com.quaralio.lite_android.ui.nomination.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import com.quaralio.R
import app.BindingAdapters
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import com.quaralio.lite_android.io.model.feed.FeedEventNomination
import com.quaralio.lite_android.io.model.feed.FeedMessage
import app.ui.livedata.SingleLiveEvent
import app.nomination.create.videoplayback.NominationCreateBaseViewModel
import app.nomination.create.videoplayback.NominationDialogToVideoPlaybackAction
import app.nomination.usecase.ParentNominationCreator
import com.quaralio.lite_android.ui.video.playback.dialog.VideoPlaybackDialog

class EditNominationViewModelImpl internal constructor(
    private val feedEventNomination: FeedEventNomination,
    private val nominateInteractor: ParentNominationCreator
) : NominationCreateBaseViewModel() {

    /**
     * Set once in init to the nomination passed in and never changed afterwards.
     */
    private val nominationData = MutableLiveData<FeedEventNomination>()
    /**
     * Set once in init from the nomination's feed message.
     */
    private val messageData = SingleLiveEvent<FeedMessage>()
    /**
     * Baseline text and mentions, overwritten only while editing is false; onRetryClicked measures
     * changes against it.
     */
    private val originalEditableData = NominationEditableData()
    /**
     * Latest text and mentions from every onTextChanged call; this is what onSubmitClicked sends.
     */
    private val editableData = NominationEditableData()

    init {
        nominationData.value = feedEventNomination
        messageData.value = feedEventNomination.feedMessage

        val parent = feedEventNomination.parent
        // Loading becomes true only when the parent has at most one subcategory and at most one
        // candidate: 1 and 0 gives true, while 2 subcategories gives false.
        if (parent.subCategories.size <= 1 && parent.candidates.size <= 1) {
            loading.set(true)
        } else {
            loading.set(false)
        }
    }

    override fun onCloseClicked() {
        navigator.closeEvent.value = null
    }

    override fun onBackClicked() {
        // Navigation happens only when the attachment and its file URL are both non-null;
        // otherwise the click does nothing.
        feedEventNomination.parent.feedAttachment?.let { attachment ->
            attachment.attachment?.fileUrl?.let {
                navigate(
                    NominationDialogToVideoPlaybackAction(
                        VideoPlaybackDialog.Params(it)
                    )
                )
            }
        }
    }

    override fun getFeedMessage(): LiveData<FeedMessage> {
        return messageData
    }

    override fun getFeedEventNomination(): LiveData<FeedEventNomination> {
        return nominationData
    }

    override fun onAttachClicked() {
        // Emits the nomination author's id and full name together as one pair.
        navigator.selectedEvent.value = Pair(feedEventNomination.author.id, feedEventNomination.author.fullName)
    }

    override fun onSubmitClicked() {
        // Ignores repeated taps while loading is true, so a submit already in progress is not sent
        // twice.
        if (loadingLiveData.value == true) {
            return
        }

        launch {
            loadingLiveData.value = true
            val parentId = feedEventNomination.parent.id
            val feedEventMessage = editableData.message
            val mentions = editableData.mentionsSuggests

            // The close event and back navigation come after this call in the same coroutine
            // block.
            nominateInteractor.createParentNomination(parentId, feedEventMessage, mentions)
            loadingLiveData.value = true

            navigator.closeEvent.value = null
            navigateBack()
        }
    }

    override fun onRetryClicked() {
        if (loadingLiveData.value == true) {
            return
        }

        // Text is compared by equality and mentions through areMentionSuggestsEqual; any
        // difference opens the discard prompt instead of leaving silently.
        if (originalEditableData.message != editableData.message || !BindingAdapters.areMentionSuggestsEqual(originalEditableData.mentionsSuggests, editableData.mentionsSuggests)) {
            navigate(ActionOnlyNavDirections(R.id.action_editNominationDialog_to_discardPost))
        } else {
            navigateBack()
        }
    }

    override fun onDeleteClicked() {
        navigateBack()
    }

    override fun onTextChanged(text: CharSequence, mentions: Set<MentionSuggest>) {
        // Before editing starts, each change also resets the baseline, so text set up front does
        // not count as a user edit.
        if (!editing) {
            originalEditableData.message = text.toString()
            originalEditableData.mentionsSuggests = mentions
        }

        editableData.message = text.toString()
        editableData.mentionsSuggests = mentions
    }

    /**
     * Both fields start empty until the first onTextChanged call.
     */
    private data class NominationEditableData(var mentionsSuggests: Set<MentionSuggest> = emptySet(), var message: String = "")
}
