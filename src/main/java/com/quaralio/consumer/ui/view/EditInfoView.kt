/*
 * Inflates a title and value row, taking the title from a string resource id and the value as
 * plain text, and pads it 16dp on three sides and half that at the bottom.
 */
package com.quaralio.consumer.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.dpToPx
import app.media.getString
import com.quaralio.R
import kotlinx.android.synthetic.main.view_edit_info.view.*

class EditInfoView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    companion object {
        const val INITIAL_VALUE = 0
    }

    private val paddingDelegate = lazy { dpToPx(16f) }

    private val padding get() = paddingDelegate.value.toInt()

    fun setInfo(title: Int, value: String) {
        editNameTv.text = getString(title)
        editValueTv.text = value
    }

    init {
        View.inflate(context, R.layout.view_edit_info, this)
        setPadding(padding, padding, padding, padding / 2)
        // Setting even an empty listener makes the row clickable, so it consumes taps without
        // acting on them.
        setOnClickListener { }
    }
}
