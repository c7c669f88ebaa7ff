/*
 * Vertical list layout manager for mentions whose measured height is a fixed number of rows
 * instead of what the parent offers.
 */
package com.quaralio.consumer.ui.video.comments

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class CommentMentionsLayoutManager(
    context: Context,
    private val visibleItemsLimit: Int
) :
    LinearLayoutManager(context, VERTICAL, false) {
    // Limits the height to visibleItemsLimit rows, measured by the first child's height
    override fun setMeasuredDimension(widthSize: Int, heightSize: Int) {
        // Example: a first child 48px tall with a limit of 3 gives 144px, and no children gives 0;
        // a limit of 0 or less keeps heightSize.
        if (visibleItemsLimit > 0)
            super.setMeasuredDimension(
                widthSize,
                ((if (childCount != 0) getChildAt(0)?.height ?: 0 else 0) * visibleItemsLimit)
            )
        else super.setMeasuredDimension(widthSize, heightSize)
    }
}
