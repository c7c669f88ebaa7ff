/*
 * Selectable tile that inflates its own layout and shows a status label and icon for either the
 * selected or the unselected state.
 */
package com.quaralio.lite_android.ui.view.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.util.getString
import com.quaralio.R

class SelectVideoCheck(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0) {

    /**
     * Writing this flag directly leaves the label and icon unchanged, and only setChecked keeps
     * them in step. As a JvmField it gets no generated setter, so setChecked does not clash with
     * one.
     */
    @JvmField var checked: Boolean = false

    init { View.inflate(context, R.layout.lite_view_select_video_check, this) }

    fun setChecked(isSelected: Boolean) {
        checked = isSelected

        if (isSelected) {
            findViewById<TextView>(R.id.tvStatus).text = getString(R.string.lite_selected)
            findViewById<ImageView>(R.id.ivSelect).setImageResource(R.drawable.lite_ic_save_video)
        } else {
            findViewById<TextView>(R.id.tvStatus).text = getString(R.string.lite_select)
            findViewById<ImageView>(R.id.ivSelect).setImageResource(R.drawable.lite_ic_video_unselected)
        }
    }
}
