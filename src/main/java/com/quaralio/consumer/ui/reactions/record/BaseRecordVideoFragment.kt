/*
 * Base screen for recording a video from clips, with optional music and effects; a subclass
 * supplies the layout and the abstract hooks. Views are looked up by id each time they are needed
 * rather than stored, so every handler depends on the fragment's view existing. Effect choices
 * come from the view model's LiveData and go to the camera view and the effects button. Exit
 * requests from the close button and from back presses both go through confirmExit. Upload first
 * asks for storage permission, then opens a bottom sheet that gets this fragment as its listener
 * when attached.
 */
package com.quaralio.consumer.ui.reactions.record

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.analytics.events.AnalyticsTracker
import app.analytics.events.ClipDiscardedEvent
import app.analytics.events.VideoDiscardedEvent
import app.draft.RecordVideoDraft
import app.media.setVisibility
import app.common.observeFragmentLiveData
import app.feature.common.PermissionRequester
import app.common.showEffectIcon
import app.chart.ui.player.MediaPlayerHolder
import app.video.clip.VideoClip
import app.video.gallery.StringCallback
import app.effect.picker.EffectsPickerViewModel
import com.quaralio.R
import com.quaralio.consumer.ui.chart_list.ChartListFragment
import com.quaralio.consumer.ui.chart_list.trim_song.TrimSongFragment
import com.quaralio.consumer.ui.video.preview.effect_picker.VideoEffectsPickerDialogFragment
import com.quaralio.consumer.ui.video.record.view.CameraRecordingOptionsView
import com.quaralio.consumer.ui.video.record.view.CameraRecordingView
import com.quaralio.consumer.ui.video.record.view.RecordState
import com.quaralio.consumer.ui.video.record.view.RecordTimePickerView
import com.quaralio.consumer.ui.video.record.view.RecordZoomView
import com.quaralio.consumer.ui.video.upload.VideoUploadBottomSheet
import com.quaralio.consumer.ui.view.AutoScrollableView
import com.quaralio.consumer.ui.view.ImageWithText
import com.quaralio.consumer.ui.view.RecordingProgressView
import com.quaralio.consumer.ui.view.SurpriseLoader
import org.jetbrains.anko.alert
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel

abstract class BaseRecordVideoFragment(layout: Int) : Fragment(layout), StringCallback {
    companion object {
        /**
         * Logs a clip-discarded analytics event for the current recording session; it logs nothing
         * if the view is gone or the recording view has no session id.
         */
        fun publishSessionEvent(fragment: BaseRecordVideoFragment) {
            val sessionId = fragment.view?.findViewById<CameraRecordingView>(R.id.recordVideoView)?.sessionId
            if (sessionId != null) {
                AnalyticsTracker.trackEvent(ClipDiscardedEvent(sessionId))
            }
        }
    }

    /**
     * Receives the clips, the custom-camera flag from the recording view and the selected maximum
     * time, which is 1500L when the time picker is not found.
     */
    abstract fun onClipsRecorded(clips: List<VideoClip>, useCustomCamera: Boolean, maxTime: Long)
    abstract fun onMaxTimeChanged(maxTime: Long)
    abstract fun prepareUpload()
    abstract fun onExitRecording()
    /**
     * Passed to the song list and trim screens so they act on the same draft.
     */
    abstract val draftId: String
    val playerManager get() = playerManagerLazy.value
    /**
     * Resolved from Koin on first access, with no locking, so it should be touched only from one
     * thread, as the lifecycle callbacks here are.
     */
    val playerManagerLazy = lazy(LazyThreadSafetyMode.NONE) {
        get<MediaPlayerHolder>()
    }
    /**
     * Created on first read; getViewModel scopes the view model to this fragment.
     */
    val recordViewModel = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<EffectsPickerViewModel>()
    }

    /**
     * Registers every view callback, so each handler only runs while this view hierarchy is alive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.ivClose)?.setOnClickListener {
            confirmExit()
        }
        requireView().findViewById<CameraRecordingView>(R.id.recordVideoView)?.apply {
            // Upload never starts here directly; the permission helper's granted branch runs
            // prepareUpload and shows the upload sheet.
            onUploadClicked = {
                permissionHelperLazy.value.checkAndRequest(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            // Shows the merge loader before handing off, so the subclass is expected to hide it
            // once merging ends.
            onVideoRecorded = { clips, custonCamera ->
                getView()?.findViewById<SurpriseLoader>(R.id.mergeProgress)?.startLoading()
                val duration =
                    getView()?.findViewById<RecordTimePickerView>(R.id.recordTimePicker)?.selectedTime ?: 1500L
                onClipsRecorded(clips, custonCamera, duration)
            }
            // alert returns null when the fragment has no context, in which case no dialog is
            // shown. On confirm, the discard event is logged before the last clip is removed.
            onDiscardLastClipClicked = {
                this@BaseRecordVideoFragment.context?.alert {
                    ctx.setTheme(R.style.CustomAlertDialog)
                    title = getString(R.string.delete_last_clip)
                    positiveButton(getString(R.string.delete)) {
                        publishSessionEvent(fragment = this@BaseRecordVideoFragment)
                        getView()?.findViewById<CameraRecordingView>(R.id.recordVideoView)?.removeLastClip()
                    }
                    negativeButton(getString(R.string.cancel)) {}
                }?.show()
            }
            // Example: RECORDING hides the close button and song selector, PAUSED shows the close
            // button but keeps the song selector hidden, and INITIAL shows both.
            onRecordStateChanged = { state ->
                getView()?.findViewById<RecordTimePickerView>(R.id.recordTimePicker)?.setState(state)
                getView()?.findViewById<ImageView>(R.id.ivClose)
                    ?.setVisibility(state != RecordState.RECORDING)
                getView()?.findViewById<AutoScrollableView>(R.id.autoScrollableView)
                    ?.setVisibility(state == RecordState.INITIAL)
            }
            // Hiding the controls with false also makes the flip button visible. The dialog's flip
            // button forwards to the recording view's own flip handler.
            onVideoEffectsClicked = {
                val dialog = VideoEffectsPickerDialogFragment()
                dialog.cameraFlipListener = {
                    requireView().findViewById<CameraRecordingView>(R.id.recordVideoView).onFlipClicked?.invoke()
                }
                dialog.show(childFragmentManager, "EffectPickerDialogFragment")
                updateControlsVisibility(false)
            }
        }
        // The recording view gets the new limit before the subclass is told about it.
        requireView().findViewById<RecordTimePickerView>(R.id.recordTimePicker)?.onTimeSelected = {
            getView()?.findViewById<CameraRecordingView>(R.id.recordVideoView)?.setMaxRecordingTime(it)
            onMaxTimeChanged(it)
        }
        // Tapping the song name opens the song list for this draft.
        requireView().findViewById<AutoScrollableView>(R.id.autoScrollableView).setOnClickListener {
            ChartListFragment.newInstance(this@BaseRecordVideoFragment, draftId = draftId)
        }
        // The recording controls are hidden before the trim screen opens and are not restored by
        // this handler.
        requireView().findViewById<ImageWithText>(R.id.btnTrim).setOnClickListener {
            setRecordingControlsVisible(false)
            TrimSongFragment.show(fragment = this, draftId = draftId)
        }
        // Applies the first selected effect; clears the camera filter when no effect is selected
        observeFragmentLiveData(recordViewModel.value.effects, fragment = this) { effects ->
            if (effects.any()) {
                // An empty effect list changes nothing. A non-empty list with a selection applies
                // the first selected effect and shows its thumbnail.
                if (effects.any { it.selected }) {
                    effects.firstOrNull { item -> item.selected }?.let { effect ->
                        requireView().findViewById<CameraRecordingView>(R.id.recordVideoView)
                            .applyVideoEffect(effect)
                        setEffectsThumbnail(effect.imageKey)
                    } ?: run {
                        setEffectsThumbnail(effects.last().imageKey)
                    }
                } else {
                    // With no effect selected, the filter is cleared but the effects thumbnail is
                    // left as it was.
                    requireView().findViewById<CameraRecordingView>(R.id.recordVideoView).clearFilter()
                }
            }
        }
    }

    /**
     * Returns early when music is off, so every setter below always receives true, and nothing is
     * reset for a draft without music. A missing song name is shown as empty text.
     */
    fun applyDraft(draft: RecordVideoDraft) {
        if (!draft.applyMusic) {
            return
        }
        requireView().findViewById<AutoScrollableView>(R.id.autoScrollableView).setText(
            draft.soundDraftInfo.songName.orEmpty())
        requireView().findViewById<ImageWithText>(R.id.btnTrim).setVisibility(draft.applyMusic)
        requireView().findViewById<ImageWithText>(R.id.btnTrim).setViewState(draft.applyMusic)
        requireView().findViewById<CameraRecordingView>(R.id.recordVideoView).setSoundSelectedState(draft.applyMusic)
    }

    /**
     * Asks for confirmation only when the progress bar holds recorded intervals; otherwise it
     * exits at once.
     */
    fun confirmExit() {
        val recordVideoView = view?.findViewById<CameraRecordingView>(R.id.recordVideoView)
        if (recordVideoView != null &&
            !recordVideoView.findViewById<RecordingProgressView>(R.id.progress).intervals.isEmpty()
        ) {
            context?.alert {
                ctx.setTheme(R.style.CustomAlertDialog)
                title = getString(R.string.discard_current_recording_progress)
                // Exit logs both the clip-discarded and video-discarded events, clears the clips
                // and only then calls onExitRecording.
                positiveButton(getString(R.string.exit)) {
                    publishSessionEvent(fragment = this@BaseRecordVideoFragment)
                    requireView().findViewById<CameraRecordingView>(R.id.recordVideoView).sessionId?.let { sessionId ->
                        AnalyticsTracker.trackEvent(VideoDiscardedEvent(sessionId))
                    }
                    view?.findViewById<CameraRecordingView>(R.id.recordVideoView)?.clearAllClips()
                    onExitRecording()
                }
                // Start over clears the clips but stays on the recording screen.
                neutralPressed(getString(R.string.start_over)) {
                    view?.findViewById<CameraRecordingView>(R.id.recordVideoView)?.clearAllClips()
                }
                negativeButton(getString(R.string.cancel)) {}
            }?.show()
        } else {
            onExitRecording()
        }
    }

    /**
     * Built on first use with request code 1; the denied callback does nothing.
     * onRequestPermissionsResult forwards results here, so the grant path depends on that
     * override.
     */
    val permissionHelperLazy = lazy {
        PermissionRequester(this, 1, {
            this.prepareUpload()
            VideoUploadBottomSheet().show(childFragmentManager, "ViewUploadBottomSheet")
        }, {})
    }

    /**
     * Sets the listener each time the sheet attaches, including when the sheet is restored after
     * the fragment is recreated.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment is VideoUploadBottomSheet) {
            childFragment.listener = this
        }
    }

    /**
     * Playback is stopped before the player is released, and the holder's reference is cleared
     * afterwards.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        playerManager.apply {
            player?.playWhenReady = false
            player?.release()
            player = null
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelperLazy.value.handlePermissionResult(requestCode, permissions, grantResults)
    }

    /**
     * Sets the same visibility on all eight controls; unlike updateControlsVisibility, it does not
     * check recorded clips and leaves the flip, save and discard buttons alone.
     */
    fun setRecordingControlsVisible(visible: Boolean) {
        requireView().findViewById<AutoScrollableView>(R.id.autoScrollableView).setVisibility(visible)
        requireView().findViewById<ImageView>(R.id.ivClose).setVisibility(visible)
        requireView().findViewById<CameraRecordingOptionsView>(R.id.viewCameraOptions).setVisibility(visible)
        requireView().findViewById<RecordZoomView>(R.id.recordZoomView).setVisibility(visible)
        requireView().findViewById<RecordingProgressView>(R.id.progress).setVisibility(visible)
        requireView().findViewById<ImageWithText>(R.id.btnUpload).setVisibility(visible)
        requireView().findViewById<RecordTimePickerView>(R.id.recordTimePicker).setVisibility(visible)
        requireView().findViewById<ImageWithText>(R.id.videoEffectsButton).setVisibility(visible)
    }

    /**
     * Example: with visible true and one clip recorded, upload is hidden, save and discard are
     * shown and the flip button is hidden. With visible false, every control is hidden except the
     * flip button.
     */
    fun updateControlsVisibility(visible: Boolean) {
        requireView().findViewById<AutoScrollableView>(R.id.autoScrollableView).setVisibility(visible)
        requireView().findViewById<ImageView>(R.id.ivClose).setVisibility(visible)
        requireView().findViewById<CameraRecordingOptionsView>(R.id.viewCameraOptions).setVisibility(visible)
        requireView().findViewById<ImageWithText>(R.id.videoEffectsFlipButton).setVisibility(!visible)
        requireView().findViewById<RecordZoomView>(R.id.recordZoomView).setVisibility(visible)
        requireView().findViewById<RecordingProgressView>(R.id.progress).setVisibility(visible)
        // Upload is offered only before any clip exists, while save and discard below need at
        // least one clip.
        requireView().findViewById<ImageWithText>(R.id.btnUpload)
            .setVisibility(visible && requireView().findViewById<RecordingProgressView>(R.id.progress).intervals.isEmpty())
        requireView().findViewById<RecordTimePickerView>(R.id.recordTimePicker).setVisibility(visible)
        requireView().findViewById<ImageWithText>(R.id.videoEffectsButton).setVisibility(visible)
        requireView().findViewById<ImageView>(R.id.btnSave)
            .setVisibility((visible && !requireView().findViewById<RecordingProgressView>(R.id.progress).intervals.isEmpty()))
        requireView().findViewById<ImageView>(R.id.btnDiscard)
            .setVisibility((visible && !requireView().findViewById<RecordingProgressView>(R.id.progress).intervals.isEmpty()))
    }

    /**
     * The callback is tied to this fragment's lifecycle, so back presses reach confirmExit only
     * while the fragment is at least started.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                confirmExit()
            }
        })
    }

    /**
     * Any recording in progress is stopped whenever the screen leaves the foreground.
     */
    override fun onStop() {
        super.onStop()
        view?.findViewById<CameraRecordingView>(R.id.recordVideoView)?.stopRecording()
    }

    /**
     * The effects button is looked up inside the recording view; if its image is null, the
     * thumbnail is skipped.
     */
    fun setEffectsThumbnail(thumbnailUrl: String) {
        requireView().findViewById<CameraRecordingView>(R.id.recordVideoView).findViewById<ImageWithText>(
            R.id.videoEffectsButton
        ).image?.showEffectIcon(thumbnailUrl)
    }
}
