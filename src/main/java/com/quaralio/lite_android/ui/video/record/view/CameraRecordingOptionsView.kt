/*
 * A camera overlay with flip, flash and share-type buttons that forwards each click to a nullable
 * callback set by its owner. The owner pushes reaction, shareType and cameraFacing into it, and
 * setState then reads cameraFacing and reaction to decide which buttons to show. Recording hides
 * every button, and pausing restores the same layout as the initial state.
 */
package com.quaralio.lite_android.ui.video.record.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.bindings.gone
import app.ui.bindings.visible
import app.ui.util.getString2
import app.ui.util.setVisibility
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.quaralio.R
import com.quaralio.lite_android.io.model.video.ShareType
import com.quaralio.lite_android.ui.view.core.ImageWithText
import kotlinx.android.synthetic.main.lite_view_camera_recording_options.view.*

class CameraRecordingOptionsView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    // Inflating comes first because the synthetic button references resolve to children of the
    // inflated layout.
    init {
        View.inflate(context, R.layout.lite_view_camera_recording_options, this)

        btnFlip.setOnClickListener { onFlip?.invoke() }
        btnFlash.setOnClickListener { onFlash?.invoke() }
        btnShareType.setOnClickListener { onShareTypeClicked?.invoke() }
    }

    // click listeners
    var onShareTypeClicked: (() -> Unit)? = null
    var onFlip: (() -> Unit)? = null
    var onFlash: (() -> Unit)? = null

    var reaction: Boolean = false
        set(value) {
            btnShareType.post { btnShareType.setVisibility(reaction) }
            field = value
        }

    var shareType: ShareType = ShareType.ALL
        set(value) {
            btnShareType.post { btnShareType.text = getString2(value.nameResId) }
            field = value
        }

    var cameraFacing: Facing = Facing.FRONT
        set(value) {
            // Visibility uses the incoming value, while the check below compares the previous
            // field.
            updateFlashVisibility(value)
            // when flipping away from the front facing camera, set flash off
            if (field == Facing.FRONT) setFlashIcon(
                Flash.OFF
            )
            field = value
        }

    fun setState(state: RecordState) {
        when (state) {
            RecordState.INITIAL -> {
                btnFlip.visible()
                updateFlashVisibility(cameraFacing)
                btnShareType.setVisibility(reaction)
            }
            RecordState.RECORDING -> {
                btnFlash.gone()
                btnShareType.gone()
                btnFlip.gone()
            }
            // Same as INITIAL, so changes to one branch likely belong in both.
            RecordState.PAUSE -> {
                btnFlip.visible()
                updateFlashVisibility(cameraFacing)
                btnShareType.setVisibility(reaction)
            }
        }
    }

    fun updateFlashVisibility(cameraFacing: Facing?) {
        // A null facing counts as not front, so the flash button shows.
        btnFlash.setVisibility(cameraFacing != Facing.FRONT)
    }

    fun setFlashIcon(flash: Flash) {
        btnFlash.icon = (
            when (flash) {
                // Any other mode, such as auto or torch, falls to the on icon.
                Flash.OFF -> R.drawable.lite_ic_flash_off
                else -> R.drawable.lite_ic_flash_on
            }
        )
    }
}
