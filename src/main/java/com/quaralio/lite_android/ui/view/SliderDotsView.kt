/*
 * Shows a horizontal row of page indicator dots built by setup, with updateSelection moving the
 * highlighted dot.
 */
package com.quaralio.lite_android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import app.core.common.toPx as dp
import com.quaralio.R

class SliderDotsView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet
) : LinearLayout(context, attributeSet) {

    init {
        // In the layout editor preview, shows three dots so the view is visible.
        if (isInEditMode) {
            setup(3)
        }
    }

    fun updateSelection(selectedIndex: Int) {
        // An index equal to the dot count, or a negative one, deselects every dot; a larger index
        // is ignored and keeps the current selection.
        if (selectedIndex <= children.count()) {
            children.forEachIndexed { index, imageView ->
                imageView.isSelected = index == selectedIndex
            }
        }
    }

    /**
     * Rebuilds the row with dotsCount selector-drawable dots spaced 3dp on each side, with the
     * first one selected.
     */
    fun setup(dotsCount: Int) {
        removeAllViews()
        (0 until dotsCount).forEach {
            val imageView = ImageView(context)
            imageView.isSelected = (it == 0) // currently selected
            imageView.setImageResource(R.drawable.lite_selector_feed_nominations_dot)
            val layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.marginStart = 3.dp()
            layoutParams.marginEnd = 3.dp()
            imageView.layoutParams = layoutParams
            addView(imageView)
        }
    }
}
