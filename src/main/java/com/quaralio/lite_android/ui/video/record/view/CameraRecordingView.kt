/*
 * Hosts the camera preview and its recording controls, and records a video as a series of clips
 * shown on a progress bar. The companion wires button and child-view callbacks during init.
 * Starting writes a fresh temp mp4 and runs a countdown timer. Pausing stops the camera and
 * appends a VideoClip that holds the cumulative progress. Saving hands the clip list to
 * onVideoRecorded once more than 3000 of progress is recorded. setState keeps the visible buttons
 * in step with the INITIAL, RECORDING and PAUSE states, and bindRecording restores share type,
 * limit and earlier clips from the host.
 */
package com.quaralio.lite_android.ui.video.record.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.ui.util.AnimationEndListener
import app.ui.bindings.gone
import app.ui.bindings.visible
import app.common.randomUuidNoDashes as generateFileName
import app.core.common.unsafeLazy as lazyAndroid
import video.clip.VideoClip
import app.client.main.features.video.record.view.RecordingCameraListener
import app.client.main.features.video.record.view.RecordingCountdownTimer
import app.client.main.features.video.record.view.ZoomRunnable
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.quaralio.R
import com.quaralio.lite_android.commonToMainProject.view.reaction_hints.SurpriseReactionHintsView
import com.quaralio.lite_android.io.model.video.ShareType
import com.quaralio.lite_android.ui.view.core.ImageWithText
import com.quaralio.lite_android.ui.view.core.RecordButton
import com.quaralio.lite_android.ui.view.core.RecordingProgressView
import java.io.File

class CameraRecordingView
@JvmOverloads
constructor(
        context: Context,
        attributeSet: AttributeSet?
): ConstraintLayout(context, attributeSet, 0) {

    // Receives the recorded clips in order and whether the front camera was active. It is called
    // only from finishRecording, when progress is above 3000 and no recording is running.
    var onVideoRecorded: ((List<VideoClip>, Boolean) -> Unit)? = null
    // Only bindRecording writes this field, and it is the value passed to onShareClicked, separate
    // from the options view's own shareType.
    private var shareType: ShareType = ShareType.ALL
    var onShareClicked: ((shareType: ShareType) -> Unit)? = null

    var onDiscardLastClipClicked: (() -> Unit)? = null
    var onUploadClicked: (() -> Unit)? = null
    // Resolved on first use, so it must not be read before init inflates the layout.
    private val cameraViewLazy = lazyAndroid { findViewById<CameraView>(R.id.cameraView) }
    private val cameraView by cameraViewLazy

    // Called at the start of every setState, before the buttons change. It is still null during
    // the init call, so the first INITIAL state is never reported.
    var onRecordStateChanged: ((RecordState) -> Unit)? = null

    /**
     * @see pauseRecording
     */
    private var countDownTimer: CountDownTimer? = null
    // Temp file of the clip being recorded. startRecording replaces it on every start, and
    // pauseRecording adds it to the progress intervals.
    var videoFile: File? = null
    // finishRecording sets this true once progress exceeds 3000; nothing in this class resets it.
    @JvmField var isMinLengthReached: Boolean = false
    val cameraListener = RecordingCameraListener(this)

    init {
        // Inflation must come first, because every init helper and the lazy cameraView look up
        // children of this layout.
        View.inflate(context, R.layout.lite_view_camera_recording, this)

        com.quaralio.lite_android.ui.video.record.view.CameraRecordingView.Companion.initOptionsView(this)
        com.quaralio.lite_android.ui.video.record.view.CameraRecordingView.Companion.initRecordZoomView(this)
        com.quaralio.lite_android.ui.video.record.view.CameraRecordingView.Companion.initCameraView(this)
        com.quaralio.lite_android.ui.video.record.view.CameraRecordingView.Companion.initSaveButton(this)
        com.quaralio.lite_android.ui.video.record.view.CameraRecordingView.Companion.initDiscardButton(this)
        com.quaralio.lite_android.ui.video.record.view.CameraRecordingView.Companion.initUploadButton(this)
        setState(RecordState.INITIAL)
    }

    // Shows upload only in INITIAL, discard only in PAUSE, and save in RECORDING and PAUSE; the
    // options view is given the same state.
    private fun setState(state: RecordState) {
        onRecordStateChanged?.invoke(state)
        when (state) {
            RecordState.INITIAL -> {
                findViewById<CameraRecordingOptionsView>(R.id.viewCameraOptions).setState(RecordState.INITIAL)
                findViewById<ImageWithText>(R.id.btnUpload).visible()
                findViewById<ImageView>(R.id.btnDiscard).gone()
                findViewById<ImageView>(R.id.btnSave).gone()
            }
            RecordState.RECORDING -> {
                findViewById<CameraRecordingOptionsView>(R.id.viewCameraOptions).setState(RecordState.RECORDING)
                findViewById<ImageWithText>(R.id.btnUpload).gone()
                findViewById<ImageView>(R.id.btnDiscard).gone()
                findViewById<ImageView>(R.id.btnSave).visible()
            }
            RecordState.PAUSE -> {
                findViewById<CameraRecordingOptionsView>(R.id.viewCameraOptions).setState(RecordState.PAUSE)
                findViewById<ImageView>(R.id.btnDiscard).visible()
                findViewById<ImageView>(R.id.btnSave).visible()
                findViewById<ImageWithText>(R.id.btnUpload).gone()
            }
        }
    }

    // There is no cache here despite the name; each call searches the view hierarchy.
    fun findCachedViewById(id: Int): View? = findViewById(id)

    // The record button's inRecordingState decides whether a recording is running; if so, the zoom
    // view's toggleRecording is called.
    fun stopRecordingIfActive() {
        if (findViewById<RecordZoomView>(R.id.recordZoomView).findViewById<RecordButton>(R.id.btnRecord).inRecordingState) {
            findViewById<RecordZoomView>(R.id.recordZoomView).toggleRecording()
        }
    }

    // Only marks each clip file for deletion when the VM exits, then empties the intervals, resets
    // progress to 0 and returns to INITIAL.
    fun discardAllClips() {
        findViewById<RecordingProgressView>(R.id.progress).apply {
            intervals.forEach {
                File(it.filePath).deleteOnExit()
            }
            intervals = emptyList()
            progress = 0
            invalidate()
        }
        setState(RecordState.INITIAL)
    }

    // Drops the newest clip and rewinds progress to the end time of the clip before it. For
    // example, clips ending at 2000 and 5000 leave progress at 2000. When no clips remain,
    // including when the list was already empty, the view returns to INITIAL.
    fun discardLastClip() {
        findViewById<RecordingProgressView>(R.id.progress).apply {
            intervals.lastOrNull()?.let { lastClip ->
                File(lastClip.filePath).deleteOnExit()
                intervals = intervals - lastClip
                progress = intervals.lastOrNull()?.time?.toInt() ?: 0
                invalidate()
            }
        }
        if (findViewById<RecordingProgressView>(R.id.progress).intervals.isEmpty()) {
            setState(RecordState.INITIAL)
        }
    }

    // Reaction mode selects the front camera and anything else the back one; the facing uses the
    // flag as read back from the options view.
    fun setReactionHints(reactionHints: List<String>, isReactions: Boolean) {
        findViewById<CameraRecordingOptionsView>(R.id.viewCameraOptions).reaction = isReactions
        setCameraFacing(findViewById<CameraRecordingOptionsView>(R.id.viewCameraOptions).reaction)
        setUpHintsList(reactionHints)
    }

    private fun setCameraFacing(isFrontFacing: Boolean) {
        cameraView.facing = if (isFrontFacing) Facing.FRONT else Facing.BACK
        findViewById<CameraRecordingOptionsView>(R.id.viewCameraOptions).cameraFacing = cameraView.facing
    }

    // A null or empty list clears and hides the hints view; otherwise the hints are set and the
    // view is shown.
    private fun setUpHintsList(hintsList: List<String>?) {
        if (hintsList.isNullOrEmpty()) {
            findViewById<SurpriseReactionHintsView>(R.id.reaction_hints).clearHints()
            findViewById<SurpriseReactionHintsView>(R.id.reaction_hints).visibility = View.GONE
        } else {
            findViewById<SurpriseReactionHintsView>(R.id.reaction_hints).setHints(hintsList)
            findViewById<SurpriseReactionHintsView>(R.id.reaction_hints).visibility = View.VISIBLE
        }
    }

    fun getShareType(): ShareType {
        return findViewById<CameraRecordingOptionsView>(R.id.viewCameraOptions).shareType
    }

    // The Long is narrowed with toInt, so values outside the Int range wrap.
    fun setMaxRecordingTime(maxTime: Long) {
        findViewById<RecordingProgressView>(R.id.progress).max = maxTime.toInt()
    }

    fun setShareType(shareType: ShareType) {
        findViewById<CameraRecordingOptionsView>(R.id.viewCameraOptions).shareType = shareType
    }

    companion object {

        /**
         * Gives Java callers access to the private cameraView.
         */
        @JvmStatic fun getCameraViewFrom(view: CameraRecordingView): CameraView = view.cameraView
        /**
         * Flash and flip act on this view's camera, and the share-type click reports the shareType
         * field stored by bindRecording.
         */
        private fun initOptionsView(view: com.quaralio.lite_android.ui.video.record.view.CameraRecordingView) {
            view.findViewById<CameraRecordingOptionsView>(R.id.viewCameraOptions).apply {
                onFlash = { com.quaralio.lite_android.ui.video.record.view.CameraRecordingView.toggleFlash(view) }
                onFlip = { com.quaralio.lite_android.ui.video.record.view.CameraRecordingView.Companion.flipCamera(view) }
                onShareTypeClicked = { view.onShareClicked?.invoke(view.shareType) }
            }
        }

        /**
         * The zoom view drives recording: its start and pause callbacks run startRecording and
         * pauseRecording.
         */
        private fun initRecordZoomView(view: com.quaralio.lite_android.ui.video.record.view.CameraRecordingView) {
            view.findViewById<RecordZoomView>(R.id.recordZoomView).apply {
                onZoomChanged = { com.quaralio.lite_android.ui.video.record.view.CameraRecordingView.Companion.applyZoom(view, it) }
                onStartRecording = { com.quaralio.lite_android.ui.video.record.view.CameraRecordingView.Companion.startRecording(view) }
                onPauseRecording = { com.quaralio.lite_android.ui.video.record.view.CameraRecordingView.Companion.pauseRecording(view) }
            }
        }

        private fun initCameraView(view: com.quaralio.lite_android.ui.video.record.view.CameraRecordingView) {
            view.cameraView.addCameraListener(view.cameraListener)
        }

        private fun initSaveButton(view: com.quaralio.lite_android.ui.video.record.view.CameraRecordingView) {
            view.findViewById<ImageView>(R.id.btnSave).setOnClickListener { finishRecording(view) }
        }

        /**
         * The clip is dropped here before the host callback runs, so the host sees the shortened
         * list.
         */
        private fun initDiscardButton(view: com.quaralio.lite_android.ui.video.record.view.CameraRecordingView) {
            view.findViewById<ImageView>(R.id.btnDiscard).setOnClickListener {
                view.discardLastClip()
                view.onDiscardLastClipClicked?.invoke()
            }
        }

        private fun initUploadButton(view: com.quaralio.lite_android.ui.video.record.view.CameraRecordingView) {
            view.findViewById<ImageWithText>(R.id.btnUpload).setOnClickListener { view.onUploadClicked?.invoke() }
        }

        /**
         * Each segment gets its own uniquely named mp4 in the cache directory. The timer is built
         * from the progress bar's remainingTime and 100 before the state switches to RECORDING.
         */
        fun startRecording(view: com.quaralio.lite_android.ui.video.record.view.CameraRecordingView) {
            view.videoFile = File.createTempFile(generateFileName(), ".mp4", view.context.cacheDir)

            // The !! cannot fail, because videoFile was assigned on the previous line.
            view.cameraView.takeVideo(view.videoFile!!)

            view.findViewById<RecordingProgressView>(R.id.progress).let {
                view.countDownTimer = RecordingCountdownTimer(view, it.remainingTime, 100)
            }
            view.countDownTimer?.start()

            view.setState(RecordState.RECORDING)
        }

        /**
         * Cancels the timer, stops the camera, then appends the current file as a VideoClip whose
         * time is the cumulative progress. For example, pausing at 2400 and later at 5100 gives
         * clips timed 2400 and 5100. Nothing is appended if no file was ever started, but the
         * state still becomes PAUSE.
         */
        fun pauseRecording(view: com.quaralio.lite_android.ui.video.record.view.CameraRecordingView) {
            view.countDownTimer?.cancel()
            view.cameraView.stopVideo()

            view.videoFile?.let { videoFile ->
                view.findViewById<RecordingProgressView>(R.id.progress).let { progressBar ->
                    with(progressBar) {
                        intervals = intervals + VideoClip(progress.toLong(), videoFile.absolutePath)
                        progress = intervals.lastOrNull()?.time?.toInt() ?: 0
                        invalidate()
                    }
                    view.findViewById<RecordingProgressView>(R.id.progress).progress
                }
            }

            view.setState(RecordState.PAUSE)
        }

        /**
         * Above 3000, the minimum counts as met. If no recording is running, the clips and the
         * front-camera flag go to onVideoRecorded and the method returns; otherwise the running
         * recording is stopped and nothing is delivered on this call. At 3000 or below, the
         * seconds label slides in and hides when its animation ends, and any running recording is
         * stopped.
         */
        @JvmStatic fun finishRecording(view: com.quaralio.lite_android.ui.video.record.view.CameraRecordingView) {
            if (view.findViewById<RecordingProgressView>(R.id.progress).progress > 3000) {
                view.isMinLengthReached = true
                if (!view.findViewById<RecordZoomView>(R.id.recordZoomView).findViewById<RecordButton>(R.id.btnRecord).inRecordingState) {
                    view.onVideoRecorded?.invoke(
                            view.findViewById<RecordingProgressView>(R.id.progress).intervals,
                            view.cameraView.facing == Facing.FRONT
                    )
                    return
                }
            } else {
                val labelView = view.findViewById<TextView>(R.id.labelRecordSeconds)
                labelView.visible()
                val animation = AnimationUtils.loadAnimation(labelView.context, R.anim.lite_slide_in_out_animation)
                animation.setAnimationListener(AnimationEndListener {
                    labelView.gone()
                })
                labelView.startAnimation(animation)
            }

            view.stopRecordingIfActive()
        }

        /**
         * Restores a session from the host: share type into both the options view and the private
         * field, the camera lifecycle, the maximum, earlier clips, and camera facing from the
         * reaction flag. Only a non-empty clip list switches to PAUSE, so discard and save show.
         */
        fun bindRecording(
                view: com.quaralio.lite_android.ui.video.record.view.CameraRecordingView,
                lifecycleOwner: LifecycleOwner,
                maxTime: Long,
                clips: List<VideoClip>,
                shareType: ShareType = ShareType.ALL
        ) {
            view.setShareType(shareType)
            view.shareType = shareType
            view.cameraView.setLifecycleOwner(lifecycleOwner)
            view.setMaxRecordingTime(maxTime)
            view.findViewById<RecordingProgressView>(R.id.progress).intervals = clips
            view.setCameraFacing(view.findViewById<CameraRecordingOptionsView>(R.id.viewCameraOptions).reaction)
            if (clips.isNotEmpty()) {
                view.setState(RecordState.PAUSE)
            }
        }

        /**
         * Only OFF switches to TORCH and every other flash mode goes to OFF; the options view icon
         * follows the resulting mode.
         */
        fun toggleFlash(view: com.quaralio.lite_android.ui.video.record.view.CameraRecordingView) {
            view.cameraView.flash = if (view.cameraView.flash == Flash.OFF) {
                Flash.TORCH
            } else {
                Flash.OFF
            }

            view.findViewById<CameraRecordingOptionsView>(R.id.viewCameraOptions).setFlashIcon(view.cameraView.flash)
        }

        /**
         * ZoomRunnable applies the zoom later from the camera view's queue; the try covers only
         * the post call, not the runnable's run.
         */
        fun applyZoom(view: com.quaralio.lite_android.ui.video.record.view.CameraRecordingView, scale: Float) {
            try {
                view.cameraView.post(ZoomRunnable(view, scale))
            } catch (ignore: Exception) {
                // zoom failures are ignored
            }
        }

        /**
         * The options view is synced from the camera's facing after the toggle, so its icon
         * matches what the camera reports.
         */
        fun flipCamera(view: com.quaralio.lite_android.ui.video.record.view.CameraRecordingView) {
            view.cameraView.toggleFacing()
            view.findViewById<CameraRecordingOptionsView>(R.id.viewCameraOptions).cameraFacing = view.cameraView.facing
        }

    }
}
