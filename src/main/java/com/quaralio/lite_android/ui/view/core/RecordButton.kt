/*
 * Inflates the record button layout and lets callers show or hide its center image.
 */
package com.quaralio.lite_android.ui.view.core

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.common.setVisible as setVisibility
import com.quaralio.R

class RecordButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    var inRecordingState = false

    init {
        inflate(context, R.layout.lite_view_record_button, this)
    }

    fun setCenterVisibility(isVisible: Boolean) {
        val center = findViewById<ImageView>(R.id.center)

        // setVisibility here is the imported setVisible extension, which takes a Boolean, not
        // View.setVisibility(Int).
        center.setVisibility(isVisible)
    }
}
