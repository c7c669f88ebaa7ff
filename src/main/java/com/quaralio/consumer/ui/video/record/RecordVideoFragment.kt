/*
 * Runs a video-recording screen that either resumes a saved draft or starts a new one under a
 * fresh random id, then passes recorded or picked clips to a view model and moves on to a preview
 * screen. Fragment arguments supply the draft flag, draft id, hashtag and sound, and the lazy
 * draft id also parameterises the view model, so both point at the same draft. Draft data coming
 * back from the view model binds the camera view and time picker, and thumbnail data fills the
 * upload button image. Callbacks from the base recording class forward user actions into the view
 * model, and a finished merge or an action event leads to the preview screen with the draft id and
 * draft flag.
 */
package com.quaralio.consumer.ui.video.record

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.analytics.events.ScreenNameProvider
import app.zenrofen.callbacks.ZenroFenPageState
import app.video.clip.ThumbnailTarget
import app.video.clip.VideoClip
import app.common.observeFragmentLiveData
import app.common.sendAnalyticsEvent
import app.common.showFragmentToast
import app.common.syncNavigationHost
import coil.load
import com.quaralio.R
import com.quaralio.consumer.analytics.ScreenName
import com.quaralio.consumer.io.model.ShareType
import com.quaralio.consumer.ui.chart_list.charts.SoundItem
import com.quaralio.consumer.ui.reactions.record.BaseRecordVideoFragment
import com.quaralio.consumer.ui.video.record.view.CameraRecordingView
import com.quaralio.consumer.ui.video.record.view.RecordTimePickerView
import com.quaralio.consumer.ui.view.ImageWithText
import com.quaralio.consumer.ui.view.SurpriseLoader
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.UUID

class RecordVideoFragment :
    BaseRecordVideoFragment(R.layout.layout_record_video),
    ScreenNameProvider,
    ZenroFenPageState {
    override val screenName: ScreenName = ScreenName.RECORD_VIDEO

    /**
     * Computed once per fragment instance: resuming a draft reads DRAFT_ID, or an empty string if
     * it is missing, otherwise one random UUID is kept, so later reads in navigateToPreview get
     * the same id.
     */
    override val draftId: String by lazy {
        if (isFromDraft) arguments?.getString("DRAFT_ID").orEmpty() else UUID.randomUUID().toString()
    }

    /**
     * Resolving the view model reads draftId, so the lazy draftId is always computed before the
     * view model is created.
     */
    val viewModel: RecordVideoViewModel by viewModel { parametersOf(draftId) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        syncNavigationHost(requireActivity())

        val vm = viewModel
        val hashtag = arguments?.getString("hashtag")
        val sound = arguments?.getParcelable<SoundItem>("sound")
        // hashtag and sound are null when the arguments lack them, and initDraft receives them as
        // they are.
        vm.initDraft(hashtag, sound)

        //load draft
        viewModel.draftLiveData.observeFragmentLiveData(this) { data ->
            data.videoDraft?.let { videoDraft ->
                val cameraRecordingView =
                    getView()?.findViewById<CameraRecordingView>(R.id.recordVideoView)
                // Runs on each emission that carries a videoDraft; emissions without one change
                // nothing on screen.
                cameraRecordingView?.bind(
                    viewLifecycleOwner,
                    videoDraft.maxTime,
                    videoDraft.videoClips,
                    videoDraft.isFront,
                    false,
                    ShareType.ALL,
                    playerManager.apply {
                        // The shared playerManager gets the draft's sound before being handed to
                        // the camera view.
                        media = videoDraft.soundDraftInfo
                    },
                    videoDraft.recordSessionId
                )
                applyDraft(videoDraft)
                getView()?.findViewById<RecordTimePickerView>(R.id.recordTimePicker)
                    ?.selectTime(videoDraft.maxTime, true)
            }
        }

        // preview
        viewModel.actionLiveData.observe(viewLifecycleOwner, {
            // Any emission navigates, whatever its value.
            navigateToPreview()
        })

        //load the first thumbnail of video recorded before
        viewModel.apply {
            // Requested before the thumbnail observer below is registered, so the result reaches
            // the screen only through thumbnailLiveData.
            loadThumbnailOfFirstVideo(requireContext())
        }

        // show thumbnail of the first video
        viewModel.thumbnailLiveData.observeFragmentLiveData(this) {
            val cameraRecordingView =
                requireView().findViewById<CameraRecordingView>(R.id.recordVideoView)
            val imageView =
                cameraRecordingView.findViewById<ImageWithText>(R.id.btnUpload).image
            // image may be null, and then nothing is loaded.
            imageView?.load(it) {
                target(ThumbnailTarget(imageView))
            }
        }
        sendAnalyticsEvent(this)

        // open the permission screen if camera or audio permission is missing
        val freeFormPermissions = listOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
        // true only when both camera and audio permissions are granted; one missing permission is
        // enough to open the permission screen.
        val isPermissionGranted =
            freeFormPermissions.all {
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }
        if (!isPermissionGranted) {
            findNavController()
                .navigate(R.id.toRecordPermissionScreen, Bundle(), null, null)
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, re-applying the effect the camera view has selected.
        requireView().findViewById<CameraRecordingView>(R.id.recordVideoView).reapplySelectedEffect()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun prepareUpload() {
        viewModel.loadThumbnailOfFirstVideo(requireContext())
    }

    override fun onPicked(filePath: String) {
        viewModel.saveUploadedVideo(filePath)
    }

    override fun onMaxTimeChanged(maxTime: Long) {
        viewModel.updateRecordTime(maxTime)
    }

    override fun onClipsRecorded(clips: List<VideoClip>, isFront: Boolean, maxTime: Long) {
        fun onSuccess() {
            // The merge callbacks can arrive after the view is destroyed; returning early then
            // skips the loader and navigation.
            if (view == null) return
            view?.findViewById<SurpriseLoader?>(R.id.mergeProgress)?.stopLoading()
            navigateToPreview()
        }

        fun onError() {
            if (view == null) return
            view?.findViewById<SurpriseLoader?>(R.id.mergeProgress)?.stopLoading()
            showFragmentToast(getString(R.string.unexpected_error))
        }

        viewModel.processVideo(
            clips,
            maxTime,
            isFront,
            ::onSuccess,
            ::onError
        )

    }

    override fun hasMore(): Boolean = false

    override fun onExitRecording() {
        // The true flag pops the named graph as well, leaving the whole draft or record flow
        // depending on isFromDraft.
        findNavController().popBackStack(
            if (isFromDraft) R.id.nav_graph_customize_surprise else R.id.nav_graph_record,
            true
        )

    }

    private fun navigateToPreview() {
        val currentDraftId = draftId
        val fromDraft = isFromDraft
        findNavController().navigate(R.id.toPreviewScreen, Bundle().apply {
            putString("draftId", currentDraftId)
            putBoolean("fromDraft", fromDraft)
        }, null, null)
    }

    /**
     * A missing FROM_DRAFT argument counts as false, so a fresh draft is assumed.
     */
    val isFromDraft: Boolean
        get() = arguments?.getBoolean("FROM_DRAFT") ?: false

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
