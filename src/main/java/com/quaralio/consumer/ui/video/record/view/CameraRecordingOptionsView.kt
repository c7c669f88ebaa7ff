/*
 * Hosts the flip, flash and share-type buttons shown over the camera preview, and passes each
 * click to a nullable callback that the owner sets. The reaction, shareType and cameraFacing
 * properties control what those buttons show. setState hides all three buttons during RECORDING
 * and restores them for INITIAL and PAUSE. Flash visibility is derived from the camera facing, and
 * the flash button is not offered for the front camera.
 */
package com.quaralio.consumer.ui.video.record.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.getString
import app.media.gone
import app.media.setVisibility
import app.media.visible
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.quaralio.R
import com.quaralio.consumer.io.model.ShareType
import com.quaralio.consumer.ui.view.ImageWithText

class CameraRecordingOptionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    /**
     * The posted block runs on a later UI pass, after the field has been assigned, so it reads the
     * new value. The share-type button's visibility follows this flag here and again in setState.
     */
    var reaction: Boolean = false
        set(value) {
            btnShareType.post { btnShareType.setVisibility(reaction) }
            field = value
        }

    /**
     * The label comes from the enum's string resource, and post applies it to the button on a
     * later UI pass.
     */
    var shareType: ShareType = ShareType.ALL
        set(value) {
            btnShareType.post { btnShareType.text = getString(value.nameResId) }
            field = value
        }

    /**
     * Switching to FRONT updates flash visibility and also resets the flash icon to off, so a
     * stale on icon does not remain.
     */
    var cameraFacing: Facing = Facing.FRONT
        set(value) {
            updateFlashVisibility(value)
            if (value == Facing.FRONT) {
                setFlashIcon(Flash.OFF)
            }
            field = value
        }

    var onFlash: (() -> Unit)? = null
    var onFlip: (() -> Unit)? = null
    var onShareTypeClicked: (() -> Unit)? = null

    private val btnFlip: ImageWithText
    private val btnFlash: ImageWithText
    private val btnShareType: ImageWithText

    init {
        inflate(context, R.layout.view_camera_recording_options, this)
        btnFlip = findViewById<ImageWithText>(R.id.btnFlip).also {
            it.setOnClickListener {
                onFlip?.invoke()
            }
        }
        btnFlash = findViewById<ImageWithText>(R.id.btnFlash).also {
            it.setOnClickListener {
                onFlash?.invoke()
            }
        }
        btnShareType = findViewById<ImageWithText>(R.id.btnShareType).also {
            it.setOnClickListener {
                onShareTypeClicked?.invoke()
            }
        }
    }

    /**
     * PAUSE restores the same controls as INITIAL. Flash is re-derived from the current
     * cameraFacing rather than forced visible.
     */
    fun setState(state: RecordState) {
        when(state) {
            RecordState.INITIAL, RecordState.PAUSE -> {
                btnFlip.visible()
                updateFlashVisibility(cameraFacing)
                btnShareType.setVisibility(reaction)
            }
            RecordState.RECORDING -> {
                btnFlash.gone()
                btnShareType.gone()
                btnFlip.gone()
            }
        }
    }

    fun updateFlashVisibility(cameraFacing: Facing) {
        btnFlash.setVisibility(cameraFacing != Facing.FRONT)
    }

    fun setFlashIcon(flash: Flash) {
        btnFlash.icon = (
            if (flash == Flash.OFF) {
                R.drawable.ic_flash_off
            } else {
                R.drawable.ic_flash_on
            }
        )
    }
}
