/*
 * Hosts a camera preview and turns presses of the record button into a series of clips, which it
 * then hands to the caller. RecordZoomView calls startRecording and pauseRecording. Each pause
 * appends a VideoClip to the RecordingProgressView, so that view's intervals list holds all
 * recorded clips. setState changes which buttons show for the INITIAL, RECORDING and PAUSE states
 * and keeps an optional MediaPlayerHolder in step with the recorded time. bind must run before
 * recording, because it sets the lifecycle owner, maximum time, existing clips, player and session
 * id. finishRecording delivers the clips through onVideoRecorded once the progress reaches 3000.
 */
package com.quaralio.consumer.ui.video.record.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.analytics.events.AnalyticsTracker
import app.analytics.events.ClipRecordedEvent
import app.analytics.events.VideoRecordedEvent
import app.chart.ui.player.MediaPlayerHolder
import app.common.pausePlayer
import app.common.randomUuidNoDashes
import app.common.showInfoToast
import app.media.getString
import app.media.gone
import app.media.visible
import app.video.clip.VideoClip
import app.video.clip.record.RecordingCallback
import app.video.clip.record.RecordingCountDownTimer
import app.video.clip.record.ZoomRunnable
import app.video.preview.effects.item.VideoEffectItem
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.filter.Filters
import com.quaralio.R
import com.quaralio.consumer.io.model.ShareType
import com.quaralio.consumer.ui.video.preview.effect_picker.data.filters.BaseTextureFilter
import com.quaralio.consumer.ui.video.record.EffectData
import com.quaralio.consumer.ui.view.AutoScrollableView
import com.quaralio.consumer.ui.view.ImageWithText
import com.quaralio.consumer.ui.view.RecordingProgressView
import com.quaralio.lite_android.ui.view.core.RecordButton
import java.io.File

/**
 * Hosts the camera preview, its option controls and the clip progress bar, and reports the user's
 * actions through the public callback properties.
 */
class CameraRecordingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    var onUploadClicked: (() -> Unit)? = null
    /**
     * Gets the recorded clips and whether the camera was facing front when the recording was
     * finished.
     */
    var onVideoRecorded: ((List<VideoClip>, Boolean) -> Unit)? = null
    var onDiscardLastClipClicked: (() -> Unit)? = null
    /**
     * Called at the start of every setState, before any view changes. The init block sets INITIAL
     * before a caller can assign this, so that first state is never reported.
     */
    var onRecordStateChanged: ((RecordState) -> Unit)? = null
    var onShareClicked: ((ShareType) -> Unit)? = null
    var onVideoEffectsClicked: (() -> Unit)? = null
    var onFlipClicked: (() -> Unit)? = null

    private var recordTimer: CountDownTimer? = null
    private var outputFile: File? = null
    /**
     * Public field that finishRecording sets once progress reaches 3000. No code here resets it,
     * and pauseRecording reads it to set the filter's paused flag.
     */
    @JvmField
    var minimumDurationReached = false
    private var player: MediaPlayerHolder? = null
    private var isSoundSelected: Boolean = false
    private var selectedEffect: VideoEffectItem? = null
    /**
     * Set by applyZoom and reset by startRecording, so each clip's analytics event tells whether
     * zoom changed during that clip.
     */
    private var zoomChanged: Boolean = false
    var sessionId: String? = null
    /**
     * Lookup cache for findCachedView, keyed by view id, so that repeated state changes do not
     * walk the hierarchy each time.
     */
    private val viewCache = HashMap<Int, View>()

    /**
     * Lazy, so the lookup happens only after the init block has inflated the layout.
     */
    private val cameraView: CameraView by lazy { findViewById(R.id.cameraView) }
    /**
     * Built in its initializer, which runs before the init block, so the listener exists when it
     * is registered with the camera.
     */
    private val cameraListener = RecordingCallback(this)
    private var shareType = ShareType.ALL

    companion object {
        const val ZERO = 0
    }

    init {
        // Must come first: every findCachedView call below depends on the inflated children.
        inflate(context, R.layout.view_camera_recording, this)
        findCachedView(R.id.viewCameraOptions)!!.run {
            this as CameraRecordingOptionsView
            onFlash = ::toggleFlash
            onFlip = ::flipCamera
            // Sends the view's own shareType field, which bind and setShareType keep equal to the
            // options view's value.
            onShareTypeClicked = { onShareClicked?.invoke(this@CameraRecordingView.shareType) }
        }
        findCachedView(R.id.recordZoomView)!!.run {
            this as RecordZoomView
            onZoomChanged = ::applyZoom
            // The zoom view's record button drives the recording cycle: start begins a clip and
            // pause closes it and stores it.
            onStartRecording = ::startRecording
            onPauseRecording = ::pauseRecording
        }
        cameraView.addCameraListener(cameraListener)
        findCachedView(R.id.btnSave).run {
            this as ImageView
            setOnClickListener {
                finishRecording()
            }
        }
        findCachedView(R.id.btnDiscard).run {
            this as ImageView
            setOnClickListener {
                onDiscardLastClipClicked?.invoke()
            }
        }
        findCachedView(R.id.btnUpload).run {
            this as ImageWithText
            setOnClickListener {
                onUploadClicked?.invoke()
            }
        }
        findCachedView(R.id.videoEffectsButton).run {
            this as ImageWithText
            setOnClickListener {
                onVideoEffectsClicked?.invoke()
            }
        }
        // Gives a default flip action. A caller may replace it, and the options view's onFlip
        // above still calls flipCamera directly.
        onFlipClicked = {
            flipCamera()
        }
        setState(RecordState.INITIAL)
    }

    //region Methods
    /**
     * Sets the initial, recording or in-process state of the CameraView
     */
    private fun setState(state: RecordState) {
        // The callback runs before the views change, so a listener that reads button visibility
        // still sees the previous state.
        onRecordStateChanged?.invoke(state)
        when (state) {
            RecordState.INITIAL -> {
                findCachedView(R.id.viewCameraOptions)!!.run {
                    this as CameraRecordingOptionsView
                    setState(RecordState.INITIAL)
                }
                findCachedView(R.id.videoEffectsButton).run {
                    this as ImageWithText
                    visible()
                }
                findCachedView(R.id.btnUpload).run {
                    this as ImageWithText
                    visible()
                }
                findCachedView(R.id.btnDiscard)!!.run {
                    gone()
                }
                findCachedView(R.id.btnSave).run {
                    this as ImageView
                    gone()
                }
                findCachedView(R.id.autoScrollableView).run {
                    this as AutoScrollableView
                    setViewState(true)
                }

                // The trim button appears only when a sound is selected. setSoundSelectedState
                // sets that flag but does not refresh the views, so the change shows on the next
                // state change.
                if (isSoundSelected) {
                    findCachedView(R.id.btnTrim)!!.run {
                        visible()
                        (this as ImageWithText).setViewState(true)
                    }
                } else {
                    findCachedView(R.id.btnTrim)!!.run {
                        gone()
                    }
                }
            }
            RecordState.RECORDING -> {
                findCachedView(R.id.viewCameraOptions)!!.run {
                    this as CameraRecordingOptionsView
                    setState(RecordState.RECORDING)
                }
                findCachedView(R.id.videoEffectsButton)!!.run {
                    gone()
                }
                findCachedView(R.id.btnUpload)!!.run {
                    gone()
                }
                findCachedView(R.id.btnDiscard)!!.run {
                    gone()
                }
                findCachedView(R.id.autoScrollableView)!!.run {
                    gone()
                }
                findCachedView(R.id.btnTrim)!!.run {
                    gone()
                }

                // When a player is present, it is prepared and then moved to the end time of the
                // last clip, so the sound carries on from where the recorded footage stops. For
                // example, clips ending at 2000 and 3500 seek to 3500, and no clips seek to 0.
                player?.prepare()
                player?.let { holder ->
                    val time = findCachedView(R.id.progress)!!.run {
                        this as RecordingProgressView
                        this.intervals.lastOrNull()?.time ?: 0L
                    }
                    // The seek is skipped when the holder has no media, but prepare above has
                    // already been called.
                    if (holder.media != null) {
                        holder.player?.seekTo(time)
                    }
                }
            }
            RecordState.PAUSE -> {
                findCachedView(R.id.viewCameraOptions)!!.run {
                    this as CameraRecordingOptionsView
                    setState(RecordState.PAUSE)
                }
                findCachedView(R.id.videoEffectsButton)!!.run {
                    visible()
                }
                findCachedView(R.id.btnDiscard)!!.run {
                    visible()
                }
                findCachedView(R.id.btnSave)!!.run {
                    visible()
                }
                findCachedView(R.id.btnUpload)!!.run {
                    gone()
                }
                findCachedView(R.id.autoScrollableView).run {
                    this as AutoScrollableView
                    visible()
                }

                if (isSoundSelected) {
                    findCachedView(R.id.btnTrim)!!.run {
                        visible()
                    }
                } else {
                    findCachedView(R.id.btnTrim)!!.run {
                        gone()
                    }
                }

                // Pauses playback so the sound stops while no clip is being recorded. The save
                // button then shows at full or half opacity, depending on the total progress.
                player?.player?.pausePlayer()
                updateSaveButton()
            }
        }
    }

    /**
     * Sets the CameraView's lifeCycle owner
     */
    fun bind(
        lifecycleOwner: LifecycleOwner,
        maxTime: Long,
        clips: List<VideoClip>,
        isFrontFacing: Boolean,
        isReaction: Boolean,
        shareType: ShareType,
        player: MediaPlayerHolder?,
        sessionId: String?,
    ) {
        // The options view keeps its own copies of the reaction flag and share type. getShareType
        // reads them back from that view.
        findCachedView(R.id.viewCameraOptions)!!.run {
            this as CameraRecordingOptionsView
            reaction = isReaction
            this.shareType = shareType
        }
        this.shareType = shareType
        // Ties the camera's open and close to the given lifecycle. Without this the preview is not
        // started.
        cameraView.setLifecycleOwner(lifecycleOwner)
        setMaxRecordingTime(maxTime)
        findCachedView(R.id.progress)!!.run {
            this as RecordingProgressView
            // Copies the caller's list, so removing or clearing clips here does not change the
            // caller's list.
            this.intervals = clips.toMutableList()
        }
        setCameraFacing(isFrontFacing)

        // Resuming with clips already present goes straight to PAUSE, which shows save and discard
        // instead of the initial controls. This happens before player and sessionId are assigned
        // below.
        if (clips.isNotEmpty()) {
            setState(RecordState.PAUSE)
        }
        this.player = player
        this.sessionId = sessionId
    }

    /**
     * Sets the maximum time limit of the RecordingView
     */
    fun setMaxRecordingTime(maxTime: Long) {
        findCachedView(R.id.progress)!!.run {
            this as ProgressBar
            // The progress bar's max is an Int, so maxTime is narrowed. Clip times and the 3000
            // threshold are in the same units as this value.
            this.max = maxTime.toInt()
        }
    }

    /**
     * Sets the selected [VideoEffectItem] to apply for the CameraView
     */
    fun applyVideoEffect(videoEffectItem: VideoEffectItem) {
        selectedEffect = videoEffectItem
        // A new filter instance is created from the effect's filter on each call. The item is kept
        // so reapplySelectedEffect can rebuild the filter later.
        cameraView.filter = videoEffectItem.effectItem.filter.newInstance()
    }

    fun setShareType(shareType: ShareType) {
        // Updates both the local field and the options view, because the share button callback
        // reads the field and getShareType reads the view.
        this.shareType = shareType
        findCachedView(R.id.viewCameraOptions)!!.run {
            this as CameraRecordingOptionsView
            this.shareType = shareType
        }
    }

    /**
     * Stop the ongoing recording when the recording is on
     */
    fun stopRecording() {
        // Acts only if the record button is in its recording state, so calling this while idle or
        // paused does nothing.
        if (findCachedView(R.id.recordZoomView)!!.run {
                this as RecordZoomView
                this.findViewById<RecordButton>(R.id.btnRecord)!!.run {
                    this as RecordButton
                    this.inRecordingState
                }
            }
        ) {
            findCachedView(R.id.recordZoomView)!!.run {
                this as RecordZoomView
                // Toggles through the zoom view instead of stopping the camera directly, so the
                // button's own state changes too.
                this.toggleRecording()
            }
        }
    }

    /**
     * Clear all the recorded clips from the recording view
     */
    fun clearAllClips() {
        findCachedView(R.id.progress)!!.run {
            this as RecordingProgressView
            this.intervals.onEach {
                // deleteOnExit only schedules each clip file for deletion when the VM exits, so
                // the files stay in the cache directory until then.
                File(it.filePath).deleteOnExit()
            }
            this.intervals.clear()
            // Progress is reset to 0 along with the list, because the progress value is the end
            // time of the last clip.
            this.setProgress(0)
            this.invalidate()
        }
        setState(RecordState.INITIAL)
    }

    private fun toggleFlash() {
        cameraView.run {
            // Switches between OFF and TORCH. Any mode other than OFF, including one set
            // elsewhere, goes to OFF.
            flash = if (flash == Flash.OFF) Flash.TORCH else Flash.OFF
            findCachedView(R.id.viewCameraOptions)!!.run {
                this as CameraRecordingOptionsView
                this.setFlashIcon(flash)
            }
        }
    }

    /**
     * Drops the newest clip and rolls the progress back to the end time of the clip before it. For
     * example, clips ending at 2000 and 3500 leave progress at 2000. An empty list is left as it
     * is.
     */
    fun removeLastClip() {
        findCachedView(R.id.progress)!!.run {
            this as RecordingProgressView
            val lastClip = this.intervals.lastOrNull()
            lastClip?.let {
                File(it.filePath).deleteOnExit()
                this.intervals.remove(it)
                this.setProgress(this.intervals.lastOrNull()?.time?.toInt() ?: 0)
                this.invalidate()
            }
        }
        // Returns to INITIAL once no clips remain. Otherwise only the save button's opacity is
        // recalculated.
        if (findCachedView(R.id.progress)!!.run {
                this as RecordingProgressView
                this.intervals.isEmpty()
            }) {
            setState(RecordState.INITIAL)
        } else {
            updateSaveButton()
        }
    }

    /**
     * Clears the selected VideoEffect [cameraView] filter from the CameraView
     */
    fun clearFilter() {
        selectedEffect = null
        // Sets a new no-op filter and forgets the selection, so reapplySelectedEffect does nothing
        // until another effect is applied.
        cameraView.filter = Filters.NONE.newInstance()
    }

    /**
     * Reapply the VideoEffect [cameraView] filter that is currently selected for the CameraView
     */
    fun reapplySelectedEffect() {
        selectedEffect?.let { effect ->
            cameraView.filter = effect.effectItem.filter.newInstance()
        }
    }

    /**
     * Sets the camera lens facing on the basis of [isFrontFacing]
     */
    private fun setCameraFacing(isFrontFacing: Boolean) {
        cameraView.facing = if (isFrontFacing) Facing.FRONT else Facing.BACK
        findCachedView(R.id.viewCameraOptions)!!.run {
            this as CameraRecordingOptionsView
            // The options view reads the facing back from the camera, so its icon matches the
            // value the camera actually holds.
            this.cameraFacing = cameraView.facing
        }
    }

    /**
     * Updates the save button to enable based on the minimum required recording time of 3 seconds
     */
    fun updateSaveButton() {
        val progressBar = findCachedView(R.id.progress)!!.run {
            this as ProgressBar
            this.progress
        }
        val btnSave = findCachedView(R.id.btnSave)!!.run {
            this as ImageView
        }
        // Below 3000 the button is dimmed but still visible and clickable. finishRecording then
        // shows a toast instead of finishing. For example, progress 2900 gives alpha 0.5.
        btnSave.alpha = if (progressBar >= 3000) 1.0f else 0.5f
        btnSave.visible()
    }

    fun getShareType(): ShareType {
        return findCachedView(R.id.viewCameraOptions)!!.run {
            this as CameraRecordingOptionsView
            this.shareType
        }
    }

    //region Utility methods

    /**
     * Finds a view either from cache or from this view's hierarchy with the provided [id]
     */
    fun findCachedView(id: Int): View? {
        // A null lookup result is also stored, but the elvis operator treats a stored null as
        // missing and searches again.
        return viewCache[id] ?: findViewById<View>(id).also {
            viewCache[id] = it
        }
    }

    /**
     * Sets the sound selected state of the View, helps show/hide the trim button
     */
    fun setSoundSelectedState(isSoundSelected: Boolean) {
        this.isSoundSelected = isSoundSelected
    }

    /**
     * Stops the recording process and saves the current clip
     */
    private fun pauseRecording() {
        (cameraView.filter as? BaseTextureFilter)?.apply {
            // minimumDurationReached is only set by finishRecording once at least 3000 has been
            // recorded. Before that, every pause marks the filter as paused.
            isPaused = minimumDurationReached.not()
        }
        // The timer is cancelled before the camera stops, so progress stops growing before it is
        // read below as the clip's end time.
        recordTimer?.cancel()
        cameraView.stopVideo()

        // Without an output file no clip is added, but the view still moves to PAUSE.
        outputFile?.let { file ->
            findCachedView(R.id.progress)!!.run {
                this as RecordingProgressView

                val recordingDuration = findCachedView(R.id.progress)!!.run {
                    this as ProgressBar
                    this.progress
                }.toLong()

                // The clip's time is the total progress when it stopped, not its own length. For
                // example, 2000 recorded and then 1500 more stores 3500. Code elsewhere in this
                // view uses it as a cumulative end time.
                this.intervals.add(
                    VideoClip(
                        recordingDuration,
                        file.absolutePath,
                        selectedEffect?.let {
                            EffectData(
                                it.id!!.toInt(),
                                it.effectItem.name
                            )
                        }
                    )
                )
                this.setProgress(this.intervals.lastOrNull()?.time?.toInt() ?: 0)
                this.invalidate()

                val time = findCachedView(R.id.progress)!!.run {
                    this as ProgressBar
                    this.progress.toLong()
                }

                // Analytics are sent only when bind supplied a session id. The event carries the
                // cumulative time, whether zoom changed during this clip, and the record button
                // type.
                sessionId?.let {
                    AnalyticsTracker.trackEvent(
                        ClipRecordedEvent(
                            it, time, zoomChanged, findCachedView(R.id.recordZoomView)!!.run {
                                this as RecordZoomView
                                this.recordButtonType
                            }
                        )
                    )
                }
            }

        }

        setState(RecordState.PAUSE)
    }

    /**
     * Stops all the processing and returns the final list of clips along with a single bit of information about the facing of the camera view
     */
    fun finishRecording() {
        val progress = findCachedView(R.id.progress)!!.run {
            this as ProgressBar
            this.progress
        }
        // At least 3000 is required. Otherwise a toast is shown and any clip in progress
        // is ended through the record button.
        if (progress >= 3000) {
            // Once the threshold is met, the flag stays set for every later pause and finish.
            minimumDurationReached = true
            if (findCachedView(R.id.recordZoomView)!!.run {
                    this as RecordZoomView
                    this.findViewById<RecordButton>(R.id.btnRecord)!!.run {
                        this as RecordButton
                        this.inRecordingState
                    }
                }) {
                // When a clip is still running, this call only ends it through the record button.
                // onVideoRecorded is not called on this path, so the user has to finish again.
                stopRecording()
            } else {
                // Passes the progress view's own list, not a copy, together with whether the
                // camera currently faces front.
                onVideoRecorded?.invoke(
                    findCachedView(R.id.progress)!!.run {
                        this as RecordingProgressView
                        this.intervals
                    },
                    cameraView.facing == Facing.FRONT
                )
                sessionId?.let { AnalyticsTracker.trackEvent(VideoRecordedEvent(it)) }
            }
        } else {
            showInfoToast(context, getString(R.string.record_at_least_3_seconds), 0)
            stopRecording()
        }
    }

    /**
     * Flips the camera picture on the CameraView from lenses
     */
    private fun flipCamera() {
        // Toggles facing and then copies the camera's new value into the options view, so its icon
        // stays in step.
        cameraView.toggleFacing()
        findCachedView(R.id.viewCameraOptions)!!.run {
            this as CameraRecordingOptionsView
            this.cameraFacing = cameraView.facing
        }
    }

    /**
     * Starts recording a new clip into a temporary file and starts the progress timer
     */
    private fun startRecording() {
        // Each clip gets its own temporary .mp4 in the cache directory, named with a random id
        // with no dashes, so clips never overwrite each other.
        outputFile = File.createTempFile(randomUuidNoDashes(), ".mp4", context.cacheDir)
        cameraView.takeVideo(outputFile!!)
        zoomChanged = false
        // The timer starts from the progress view's remaining time and ticks at 100. It is kept so
        // pauseRecording can cancel it.
        recordTimer = RecordingCountDownTimer(
            this,
            findCachedView(R.id.progress)!!.run {
                this as RecordingProgressView
                this.remainingTime
            },
            100
        )
        recordTimer?.start()
        // The state is set after the camera starts, so the RECORDING branch can seek the player to
        // the last clip's end time.
        setState(RecordState.RECORDING)
        findCachedView(R.id.autoScrollableView)!!.run {
            this as AutoScrollableView
            this.setViewState(false)
        }
        // The trim and scroll controls are disabled while a clip records. Visibility changes are
        // left to setState.
        findCachedView(R.id.btnTrim).run {
            (this as ImageWithText).setViewState(false)
        }
    }

    /**
     * Zooms in or out the CameraView video output using the zoomLevel from the [RecordZoomView]
     */
    private fun applyZoom(zoomLevel: Float) {
        // Marks the current clip as zoomed for its analytics event. The zoom is posted to the
        // camera view's message queue instead of being applied at once.
        zoomChanged = true
        try {
            cameraView.post(
                ZoomRunnable(this, zoomLevel)
            )
        } catch (e: Exception) {
        }
    }

    //endregion

}
