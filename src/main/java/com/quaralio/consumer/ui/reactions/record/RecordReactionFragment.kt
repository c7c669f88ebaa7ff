/*
 * Runs the reaction recording screen: it observes a draft and binds its clips, time limit, camera
 * side, share type, sound and reacted-to user into the views, then hands finished clips or a
 * picked file to the view model's interactor and opens the preview. The draft id from the
 * navigation arguments feeds both the view model parameters and the interactor, which
 * onViewCreated sets before observing the draft. Saves run in the view model's scope, so their
 * callbacks check the view still exists before touching it.
 */
package com.quaralio.consumer.ui.reactions.record

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.common.observeFragmentLiveData
import app.common.showFragmentToast
import app.record.RecordReactionFragmentArgs
import app.record.ShareSelectionListener
import app.video.clip.VideoClip
import com.quaralio.R
import com.quaralio.consumer.io.model.ShareType
import com.quaralio.consumer.ui.reactions.ViewReactionFor
import com.quaralio.consumer.ui.video.record.view.CameraRecordingView
import com.quaralio.consumer.ui.video.record.view.RecordTimePickerView
import com.quaralio.consumer.ui.view.SurpriseLoader
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RecordReactionFragment : BaseRecordVideoFragment(R.layout.record_reaction_fragment),
    ShareSelectionListener {

    private val navArgs by navArgs<RecordReactionFragmentArgs>()

    /**
     * The draft id comes from the navigation arguments.
     */
    override val draftId: String
        get() = navArgs.draftId

    // Parameters are built lazily, once the arguments are available
    private val viewModel: RecordReactionViewModel by viewModel(parameters = { parametersOf(draftId) })

    override fun onExitRecording() {
        findNavController().navigateUp()
    }

    override fun onMaxTimeChanged(time: Long) {
        // do nothing
    }

    /**
     * Saves each clip's effect, merges the clips, then stores time limit, camera side and share
     * type before opening the preview.
     */
    override fun onClipsRecorded(clips: List<VideoClip>, isFrontFacing: Boolean, maxTime: Long) {
        val viewModel = viewModel
        // Read on the main thread before launching, because the view may be gone by the time the
        // coroutine resumes.
        val shareType = requireView().findViewById<CameraRecordingView>(R.id.recordVideoView).getShareType()
        fun onError() {
            // The view model scope outlives the fragment's view, so these callbacks return early
            // once the view is destroyed.
            if (view == null) return
            view?.findViewById<SurpriseLoader>(R.id.mergeProgress)?.stopLoading()
            showFragmentToast(this, getString(R.string.unexpected_error))
        }

        fun onSuccess() {
            if (view == null) return
            view?.findViewById<SurpriseLoader>(R.id.mergeProgress)?.stopLoading()
            navigateToPreview()
        }

        viewModel.viewModelScope.launch {
            viewModel.interactor.saveVideoEffects(
                clips.map { clip -> clip.videoEffectItem }.toList()
            )
            // A null merge result leaves the coroutine through onError, so reaction options are
            // not saved and no navigation happens.
            val result = viewModel.interactor.mergeVideoClips(clips) ?: return@launch onError()
            viewModel.interactor.saveReactionOptions(maxTime, isFrontFacing, shareType)
            onSuccess()
        }
    }

    /**
     * A picked file skips merging and is saved with the current share type.
     */
    override fun onPicked(filePath: String) {
        val viewModel = viewModel
        val shareType = requireView().findViewById<CameraRecordingView>(R.id.recordVideoView).getShareType()
        fun onSuccess() {
            if (view != null) navigateToPreview()
        }
        viewModel.viewModelScope.launch {
            viewModel.interactor.saveUploadedVideo(
                filePath,
                shareType
            )
            onSuccess()
        }
    }

    override fun prepareUpload() {
        // do nothing
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before observing, so the observed draft and later saves use this fragment's draft
        // id.
        viewModel.interactor.setDraftId(draftId)
        viewModel.recordDraftLiveData.observeFragmentLiveData(this) { data ->
            val draft = data.videoDraft ?: return@observeFragmentLiveData
            // A draft without a video draft is ignored above; otherwise the recording view is
            // rebuilt from it on each emission.
            getView()?.findViewById<CameraRecordingView>(R.id.recordVideoView)?.bind(
                lifecycleOwner = viewLifecycleOwner,
                maxTime = draft.maxTime,
                clips = draft.videoClips,
                isFrontFacing = draft.isFront,
                isReaction = true,
                shareType = draft.shareType,
                player = playerManager.apply { media = draft.soundDraftInfo },
                sessionId = draft.id
            )
            applyDraft(draft)
            getView()?.findViewById<RecordTimePickerView>(R.id.recordTimePicker)
                ?.selectTime(draft.maxTime, true)
            requireView().findViewById<ViewReactionFor>(R.id.viewReactionFor)
                .bindUser(
                    userName = draft.userFullName.orEmpty(),
                    userInitials = draft.userInitials.orEmpty(),
                    userIconUrl = draft.userIconUrl.orEmpty(),
                    isTransparent = true
                )
        }
        // The dialog receives the current share type under "max_share_type"; a chosen type comes
        // back through onShareTypeSelected.
        requireView().findViewById<CameraRecordingView>(R.id.recordVideoView)
            .onShareClicked = { shareType ->
            ShareTypeMenuDialog()
                .apply {
                    arguments = bundleOf(
                        "max_share_type" to shareType
                    )
                }
                .show(childFragmentManager, "ShareTypeMenuDialog")
        }
    }

    private fun navigateToPreview() {
        // The preview gets the same draft id under the "draftId" key.
        findNavController().navigate(
            R.id.action_to_reactionPreviewFragment,
            Bundle().apply { putString("draftId", draftId) }
        )
    }

    /**
     * Stores the choice in the recording view, where the next save reads it.
     */
    override fun onShareTypeSelected(shareType: ShareType) {
        requireView().findViewById<CameraRecordingView>(R.id.recordVideoView).setShareType(shareType)
    }
}
