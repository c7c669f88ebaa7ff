/*
 * Inflates R.layout.mystery_select_view into itself during construction, so the layout's views are
 * its children before any caller uses it.
 */
package com.quaralio.consumer.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaralio.R

class MysterySelectView(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet) {

    init {
        inflate(context, R.layout.mystery_select_view, this)
    }
}
