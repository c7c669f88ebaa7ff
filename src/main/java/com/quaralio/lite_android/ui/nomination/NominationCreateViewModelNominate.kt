/*
 * Builds a nomination draft request from the view model's selected team members and subcategories,
 * plus the action's message, prize and recorded video. It then creates a video nomination through
 * the interactor. Finally, it publishes the result on nominationState, raises a close event and
 * navigates back.
 */
package com.quaralio.lite_android.ui.nomination

import android.net.Uri
import api.request.CreateNominationDraft
import app.BindingAdapters.getVideoDuration
import app.nomination.NominateAction
import app.nomination.NominationCreateViewModel
import com.quaralio.lite_android.io.model.gallery_items.VideoItem

suspend fun NominationCreateViewModel.nominate(draft: NominateAction) {
    val teamMembersIds = teamMembers.value
            ?: listOf()
    // Missing LiveData values become empty lists, and subcategory ids are converted to Long.
    val subcategoriesIds = habitSubcategories.value?.map { it.id.toLong() }
            ?: listOf()
    val recordPath = draft.recordDraft?.finalVideoPath
    val request = CreateNominationDraft(
            teamMembersIds,
            draft.isGuaranteed,
            draft.message,
            subcategoriesIds,
            draft.prizeValue,
            if (recordPath != null) Uri.parse(recordPath) else null
    )
    val mentions = draft.mentionsSuggests
    val fp = draft.recordDraft?.finalVideoPath
    val vi =
            fp?.let {
                val vp = "file://" + it
                val uri = Uri.parse(it)
                VideoItem(
                        duration = getVideoDuration(context, uri),
                        id = 0L,
                        uri = vp
                )
            }
    // This suspend call sits outside launchCatching, so its exceptions propagate to the caller of
    // nominate.
    val nomination = createNominationDraftInteractor.createVideoNomination(vi, request, mentions)
    // onFailure repeats the success steps, so either outcome hands on the nomination, reports it
    // sent and navigates back.
    launchCatching(
                onFailure = {
                    nominationState.actionEvent.value = nomination
                    nominationState.closeEvent.value = null
                    navigateBack()
                })
    {
        nominationState.actionEvent.value = nomination
        nominationState.closeEvent.value = null
        navigateBack()
    }
}
