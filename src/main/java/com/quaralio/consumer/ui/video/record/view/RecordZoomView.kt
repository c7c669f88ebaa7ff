/*
 * Wraps the record button, sends its touches to a ZoomTouchListener and switches between recording
 * and paused through toggleRecording. The button's resting position is captured at construction if
 * the button is already laid out; otherwise a ZoomLayoutListener is attached. Callbacks report
 * zoom changes and the start or pause of recording to the owner.
 */
package com.quaralio.consumer.ui.video.record.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.video.clip.record.ZoomLayoutListener
import app.video.clip.record.ZoomTouchListener
import com.quaralio.R
import com.quaralio.consumer.analytics.RecordButtonType
import com.quaralio.lite_android.ui.view.core.RecordButton

class RecordZoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {
    var onZoomChanged: ((Float) -> Unit)? = null
    var onStartRecording: (() -> Unit)? = null
    var onPauseRecording: (() -> Unit)? = null
    @JvmField
    var activePointerId: Int? = null

    @JvmField
    var touchDownY: Float = 0.0F
    @JvmField
    var touchDownX: Float = 0.0F
    @JvmField
    var recordButtonX: Float = 0.0F
    @JvmField
    var recordButtonY: Float = 0.0F

    var recordButtonType: RecordButtonType = RecordButtonType.TAP

    init {
        inflate(context, R.layout.view_record_zoom, this)

        val root = findViewById<RecordButton>(R.id.btnRecord)
        // Remember the button's position once it has been laid out
        if (root.isLaidOut && !root.isLayoutRequested) {
            recordButtonX = root.x // initial X
            recordButtonY = root.y // initial Y
        } else {
            root.addOnLayoutChangeListener(ZoomLayoutListener(this))
        }

        root.setOnTouchListener(ZoomTouchListener(this))
    }

    fun toggleRecording() {
        // The button's state is flipped first and then read back, so the callback chosen matches
        // the new state. Entering the recording state calls onStartRecording, and leaving it calls
        // onPauseRecording.
        findViewById<RecordButton>(R.id.btnRecord).apply { inRecordingState = !inRecordingState }
        if (findViewById<RecordButton>(R.id.btnRecord).inRecordingState) {
            onStartRecording?.invoke()
        } else {
            onPauseRecording?.invoke()
        }
    }
}
