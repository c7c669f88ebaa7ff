/*
 * Serves as a placeholder for empty screens: it inflates empty_view and lets callers set its
 * title, description and image from resource ids, and tint the image.
 */
package com.quaralio.consumer.ui.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaralio.R
import kotlinx.android.synthetic.main.empty_view.view.*

class EmptyView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    fun setEmptyViewImageTint(colorRes: Int) {
        // SRC_IN keeps the image's shape but replaces its colours with the given colour resource,
        // which is resolved here to a colour int.
        emptyViewImage.setColorFilter(context.getColor(colorRes), PorterDuff.Mode.SRC_IN)
    }

    fun setEmptyViewDescription(res: Int) {
        emptyViewDescription.setText(res)
    }

    fun setEmptyViewImage(res: Int) {
        emptyViewImage.setImageResource(res)
    }

    fun setEmptyViewTitle(res: Int) {
        emptyVIewTitle.setText(res)
    }

    init {
        View.inflate(context, R.layout.empty_view, this)
    }
}
