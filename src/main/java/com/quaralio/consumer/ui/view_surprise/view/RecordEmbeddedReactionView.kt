/*
 * Hosts a camera view with record and save buttons for capturing a video reaction. toggleRecording
 * flips the record button's state and either starts writing video to a fresh cache file or stops
 * recording through pause. setupSaveButton then shows the save button, which is enabled only for
 * long enough durations and hands reactions to onSaveListener.
 */
package com.quaralio.consumer.ui.view_surprise.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.common.randomUuidNoDashes
import app.video.clip.VideoClip
import app.media.gone
import app.media.visible
import com.otaliastudios.cameraview.CameraView
import com.quaralio.R
import kotlinx.android.synthetic.main.view_record_embedded_reaction.view.*
import java.io.File

/**
 * Records an embedded video reaction with the camera and offers the reactions
 * through the save button.
 */
@SuppressLint("ViewConstructor")
class RecordEmbeddedReactionView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet
) : ConstraintLayout(context, attr, DEFAULT_STATE) {

    companion object {
        /**
         * Passed as defStyleAttr, so 0 means no default style attribute is looked up.
         */
        const val DEFAULT_STATE = 0
    }

    @JvmField var recordedFile: File? = null
    @JvmField var recordStartTime: Long = 0
    @JvmField var elapsedTime = 0L

    // Handed to onSaveListener when the save button is clicked.
    @JvmField var reactions: List<VideoClip> = ArrayList()

    var onSaveListener: ((List<VideoClip>) -> Unit)? = null

    init {
        inflate(context, R.layout.view_record_embedded_reaction, this)
    }

    fun toggleRecording() {
        // The state is flipped first, so the branch below reads the new value: true means a
        // recording starts now.
        btnRecord.inRecordingState = !btnRecord.inRecordingState

        if (btnRecord.inRecordingState) {
            // Each recording gets its own uniquely named .mp4 in the app cache directory, and the
            // file is remembered in recordedFile.
            val file = File.createTempFile(randomUuidNoDashes(), ".mp4", context.cacheDir)

            recordedFile = file

            (cameraView as CameraView).takeVideo(file)

            // Save stays hidden while recording; setupSaveButton makes it visible again.
            btnSave.gone()
        } else {
            pause()
        }
    }

    fun setupSaveButton(
        duration: Long
    ) {
        // Below 3000 (e.g. 2500) the button is still shown but dimmed and unclickable; 3000 or
        // more makes it opaque and clickable.
        if (duration < 3000) {
            btnSave.alpha = 0.5f
            btnSave.setOnClickListener(null)
        } else {
            btnSave.alpha = 1f
            btnSave.setOnClickListener {
                onSaveListener?.invoke(reactions)
                reactionLoader.startLoading()
            }
        }

        btnSave.visible()
    }

    fun pause() {
        cameraView.stopVideo()
        // Measured against recordStartTime in wall-clock milliseconds.
        elapsedTime = System.currentTimeMillis() - recordStartTime
    }

    fun setCameraLifecycleOwner(owner: LifecycleOwner) {
        cameraView.setLifecycleOwner(owner)
    }

}
