/*
 * Hosts the record button, stores its resting position and toggles its recording look. The
 * position is read at once if the button is already laid out, and otherwise left to a
 * layout-change listener. A touch listener is given this view and can use its public fields.
 * toggleRecording flips the button's flag, swaps in and starts the matching animations, then calls
 * onStartRecording or onPauseRecording.
 */
package com.quaralio.lite_android.ui.video.record.view

import android.view.View
import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.client.main.features.video.record.view.ZoomLayoutListener
import app.client.main.features.video.record.view.ZoomTouchListener
import com.quaralio.R
import kotlinx.android.synthetic.main.lite_view_record_button.view.*
import kotlinx.android.synthetic.main.lite_view_record_zoom.view.*

class RecordZoomView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    // This field and the coordinate fields below are public, mutable state for the listeners that
    // receive this view. This class itself only writes buttonX and buttonY.
    @JvmField var pendingId: Int? = null

    @JvmField var downX = 0f
    @JvmField var downY = 0f
    @JvmField var buttonX = 0f
    @JvmField var buttonY = 0f

    var onStartRecording: (() -> Unit)? = null
    var onPauseRecording: (() -> Unit)? = null
    var onZoomChanged: ((Float) -> Unit)? = null

    init {
        inflate(context, R.layout.lite_view_record_zoom, this)
        // Remember the button's resting position once it has been laid out
        if (btnRecord.isLaidOut && !btnRecord.isLayoutRequested) {
            buttonX = btnRecord.x
            buttonY = btnRecord.y
        } else {
            // In this branch buttonX and buttonY stay 0 here, and the position is left to the
            // layout listener.
            btnRecord.addOnLayoutChangeListener(ZoomLayoutListener(this))
        }
        btnRecord.setOnTouchListener(ZoomTouchListener(this))
    }

    fun findCachedViewById(id: Int): View? = findViewById(id)

    fun toggleRecording() {
        // After the images are set, both drawables are cast to AnimatedVectorDrawable, so these
        // resources must be animated vectors or the cast throws.
        with(btnRecord) {
            // The flag is flipped first, so the branch below picks the animation for the new
            // state: entering recording plays record-to-stop.
            inRecordingState = !inRecordingState
            if (inRecordingState) {
                center.setImageResource(R.drawable.lite_anim_record_to_stop_center)
                border.setImageResource(R.drawable.lite_anim_record_to_stop_border)
            } else {
                center.setImageResource(R.drawable.lite_anim_stop_to_record_center)
                border.setImageResource(R.drawable.lite_anim_stop_to_record_border)
            }
            (center.drawable as AnimatedVectorDrawable).start()
            (border.drawable as AnimatedVectorDrawable).start()
        }

        // Reads the flag after the flip. True means recording just started, so onStartRecording
        // runs, and false runs onPauseRecording.
        val listener = if (btnRecord.inRecordingState) onStartRecording else onPauseRecording
        listener?.invoke()
    }
}
