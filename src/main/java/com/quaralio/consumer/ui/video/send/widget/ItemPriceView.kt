/*
 * Shows a labeled price row: it inflates its layout, pads the top and bottom by 12dp, takes the
 * label text from an XML attribute and shows the price formatted in dollars.
 */
package com.quaralio.consumer.ui.video.send.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.dpToPx
import com.quaralio.R
import kotlinx.android.synthetic.main.item_price_view.view.*

class ItemPriceView(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet) {
    init {
        inflate(context, R.layout.item_price_view, this)
        setPadding(0, dpToPx(12F), 0, dpToPx(12F))
        val attrs = R.styleable.ItemPriceView
        if (attributeSet != null) {
            val array = this.context.obtainStyledAttributes(attributeSet, attrs, 0, 0)
            try {
                // Index 0 is the first attribute of the ItemPriceView styleable.
                name.setText(array.getResourceId(0, 0))
            } finally {
                array.recycle()
            }
        }
    }

    fun setPrice(data: String, isDiscount: Boolean) {
        value.text = (if (isDiscount) "-" else "") + "$" + "%.2f".format(data.toDouble())
    }
}
