/*
 * Previews a recorded reaction draft in send mode. Observing the draft LiveData fills the
 * recipient header and, when music is applied, sets up the sound player. Going forward merges the
 * draft's stickers into its merged video on the viewmodel scope. Success hands the draft id to the
 * activity-shared upload viewmodel and returns to the profile video list. A missing draft or
 * failed merge shows a toast and clears loading.
 */
package com.quaralio.consumer.ui.reactions.preview

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.common.observeFragmentLiveData
import app.common.showFragmentToast
import app.preview.viewmodel.ReactionPreviewFragmentArgs
import app.preview.viewmodel.DraftPreviewViewModel
import com.quaralio.R
import com.quaralio.consumer.ui.reactions.ViewReactionFor
import com.quaralio.consumer.ui.view.ImageWithText
import com.quaralio.consumer.ui.view_surprise.UploadReactionViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReactionPreviewFragment : BasePreviewFragment() {

    private val previewViewModel: DraftPreviewViewModel by viewModel()
    /**
     * Activity-scoped through sharedViewModel, so the upload it starts does not belong to this
     * fragment, which is popped right after.
     */
    private val uploadReactionViewModel: UploadReactionViewModel by sharedViewModel()

    private val args by navArgs<ReactionPreviewFragmentArgs>()

    override val sourceName: String
        get() = args.draftId

    override val isSendMode: Boolean
        get() = true

    override fun onExitPreview() {
        findNavController().navigateUp()
    }

    override fun getViewModel(): DraftPreviewViewModel = previewViewModel

    override fun navigateForward(parentContainerResolution: Float) {
        val viewModel = getViewModel()

        // Loading is cleared and the upload started before popping back to profileVideoListScreen;
        // false keeps that screen on the stack.
        val withSuccess: (draftId: String) -> Unit = {
            setLoading(false)
            uploadReactionViewModel.uploadReactionVideo(it)
            findNavController().popBackStack(R.id.profileVideoListScreen, false)
        }

        val withError = {
            showFragmentToast(
                this@ReactionPreviewFragment,
                getString(R.string.unexpected_error)
            )
            setLoading(false)
        }

        // Pairs the draft id with the merged video path only when both exist. A draft with an id
        // but no mergedVideoPath yields null and goes to the error path.
        val mapDraft = viewModel.recordDraftLiveData.value
            ?.draft?.id
            ?.let { draftId ->
                viewModel.recordDraftLiveData.value
                    ?.videoDraft?.mergedVideoPath?.let { draftId to it }
            }

        if (mapDraft != null) {

            val (draftId, draftPath) = mapDraft
            // A null sticker list becomes an empty list, so the merge still runs with no stickers.
            val withStickers = viewModel.stickers.value.orEmpty()

            // The merge runs in the viewmodel's scope, so it can outlive this fragment's view; the
            // guard below covers that case.
            viewModel.viewModelScope.launch {
                val resultDraft = viewModel.previewInteractor.mergeVideoWithStickers(
                    withStickers,
                    draftPath,
                    parentContainerResolution
                )

                // If the view was destroyed during the merge, the toast and navigation callbacks
                // are skipped.
                if (view == null) return@launch
                // The merge result is only checked for null. The upload receives the draft id, not
                // the result.
                if (resultDraft != null) withSuccess.invoke(draftId) else withError.invoke()
            }
        } else {
            withError.invoke()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeFragmentLiveData(getViewModel().recordDraftLiveData, this) {
            it.videoDraft?.let { recordedVideo ->
                view.findViewById<ViewReactionFor>(R.id.viewReactionFor).bindUser(
                    userName = recordedVideo.userFullName.orEmpty(),
                    userInitials = recordedVideo.userInitials.orEmpty(),
                    userIconUrl = recordedVideo.userIconUrl.orEmpty(),
                    isTransparent = false
                )

                // The trim button's state reflects whether music is applied to the recording.
                view.findViewById<ImageWithText>(R.id.btnTrim).setViewState(recordedVideo.applyMusic)
                // Volume and media are set before prepare, and only when music is applied;
                // otherwise the controller is left untouched.
                if (recordedVideo.applyMusic) {
                    setPlayerVolume(recordedVideo.videoVolume)
                    controller.media = recordedVideo.soundDraftInfo
                    controller.prepare()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
