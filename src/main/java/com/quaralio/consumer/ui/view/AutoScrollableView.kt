/*
 * A row with an icon and a text label, inflated from a layout. The text can come from an XML
 * attribute or from setText. setViewState switches the enabled look between white and silver tints
 * on both the icon and the label.
 */
package com.quaralio.consumer.ui.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.media.dpToPx
import com.quaralio.R

class AutoScrollableView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    val viewCache = hashMapOf<Int, View?>()

    inline fun <reified T : View> findCachedView(id: Int): T =
        viewCache.getOrPut(id) { (findViewById<View>(id)) }.let { it as T }

    init {
        inflate(context, R.layout.auto_scrollable_view, this)

        // A ViewGroup passes its selected state on to its children.
        isSelected = true

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoScrollableView, 0, 0)
            try {
                // A missing text attribute gives an empty label.
                val text = typedArray.getString(0) ?: ""
                findCachedView<TextView>(R.id.audioRecordsViewText).text = text
            } finally {
                typedArray.recycle()
            }
        }
    }

    fun setViewState(isStateEnabled: Boolean) {
        isEnabled = isStateEnabled

        val color = context.getColor(if (isStateEnabled) R.color.white else R.color.silver)
        // MULTIPLY blends the icon's pixels with the chosen color, so the icon and the text are
        // tinted with the same color.
        findCachedView<ImageView>(R.id.noteImage).colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)
        findCachedView<AppCompatTextView>(R.id.audioRecordsViewText).setTextColor(color)
    }

    fun setText(text: String) {
        findCachedView<AppCompatTextView>(R.id.audioRecordsViewText)
            .apply {
                this.text = text
                updateLayoutParams {
                    // Every call fixes the label width at 100 dp, whatever the length of the text.
                    width = this@apply.dpToPx(100f)
                }
            }
    }
}
