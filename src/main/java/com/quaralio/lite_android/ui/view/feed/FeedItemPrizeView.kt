/*
 * Shows prize text in an inflated layout, taking the text, a line limit and an ellipsize flag from
 * the XML attributes read through StyleableIds.chipAttrs. setTitle can replace the text later.
 */
package com.quaralio.lite_android.ui.view.feed

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.StyleableIds
import com.quaralio.R
import kotlinx.android.synthetic.main.lite_view_item_feed_prize.view.*

class FeedItemPrizeView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    init {
        inflate(context, R.layout.lite_view_item_feed_prize, this)

        // The typed array must be recycled, and the finally block does so even if reading an
        // attribute throws.
        val prizeAttributes = context.theme.obtainStyledAttributes(attributeSet, StyleableIds.chipAttrs, 0, 0)
        prizeAttributes.apply {
            try {
                // Indices into the styleable array
                val ellipsize = getBoolean(0, false)
                val text = getString(2)
                val linesCount = getInteger(1, 0)

                tvPrize.text = text
                // Truncation needs both flags; for example, 2 lines with ellipsize false leaves
                // the line count unlimited.
                if (linesCount > 0 && ellipsize) {
                    with(tvPrize) {
                        this.ellipsize = TextUtils.TruncateAt.END
                        maxLines = linesCount
                    }
                }
            } finally {
                recycle()
            }
        }
    }

    fun setTitle(text: String) {
        tvPrize.text = text
    }
}
