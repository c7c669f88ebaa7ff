/*
 * A compound view that inflates a layout holding an icon and a text view into itself, then
 * configures both children from styled attributes while it is being constructed. The text and icon
 * properties go through helper delegates built around lookups of the children by id. Every setting
 * below depends on that inflated layout, so inflate must come first. The init block reads fixed
 * indices from StyleableIds.cardAttrs and applies padding, size, text size, shadow, colors, icon
 * resource and max lines, skipping most of them when they are left at their defaults.
 */
package com.quaralio.lite_android.commonToMainProject.view

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.StyleableIds
import app.ui.util.ImageResourceProperty
import app.ui.util.TextViewProperty
import com.quaralio.R

class ImageWithText(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val iconDelegate = ImageResourceProperty { findViewById<ImageView>(R.id.viewImageWithText_icon) }
    private val textDelegate = TextViewProperty { findViewById<TextView>(R.id.viewImageWithText_text) }

    var text: CharSequence by textDelegate

    var icon: Int by iconDelegate

    /**
     * Each read runs findViewById again rather than returning a cached reference.
     */
    val image: ImageView get() = findViewById(R.id.viewImageWithText_icon)

    init {
        // Must run before any attribute is applied, because each step below finds its child by id
        // in this inflated layout.
        inflate(context, R.layout.lite_view_image_with_text, this)

        val a = context.theme.obtainStyledAttributes(attrs, StyleableIds.cardAttrs, 0, 0)
        try {
            text = a.getString(4) ?: ""

            // Zero means the attribute is unset; one value pads all four sides and is truncated to
            // whole pixels by toInt.
            val iconPaddings = a.getDimension(2, 0f)
            if (iconPaddings != 0f)
                setIconPadding(iconPaddings.toInt())

            val iconSize = a.getDimension(3, 0f)
            if (iconSize != 0f) {
                // The same size is applied to width and height, so the icon is square whenever
                // this attribute is given.
                findViewById<ImageView>(R.id.viewImageWithText_icon).layoutParams.width = iconSize.toInt()
                findViewById<ImageView>(R.id.viewImageWithText_icon).layoutParams.height = iconSize.toInt()
            }

            val textSize = a.getDimensionPixelSize(8, 0)
            if (textSize != 0) {
                findViewById<TextView>(R.id.viewImageWithText_text).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            }
            if (a.getBoolean(7, false)) {
                findViewById<TextView>(R.id.viewImageWithText_text).setShadowLayer(2f, 1f, 1f, Color.BLACK)
            }

            // White serves as the "not set" marker for both colors
            val textColor = a.getColor(6, Color.WHITE)
            // An explicit white is therefore treated like no value and leaves the layout's own
            // color in place.
            setTextColor(if (textColor != Color.WHITE) textColor else null)

            val iconColor = a.getColor(1, Color.WHITE)
            setIconColor(if (iconColor != Color.WHITE) iconColor else null)

            val iconRes = a.getResourceId(0, 0)
            if (iconRes != 0)
                this.icon = iconRes

            // Unlike the other attributes, this one is always applied, falling back to two lines
            // when absent.
            val lines = a.getInt(9, 2)
            findViewById<TextView>(R.id.viewImageWithText_text).maxLines = lines

        } finally {
            // Recycling in finally releases the TypedArray even if one of the lookups above
            // throws.
            a.recycle()
        }
    }

    private fun setIconColor(iconColor: Int?) {
        if (iconColor != null)
            // SRC_IN replaces the icon's visible pixels with the given color while keeping the
            // icon's own alpha.
            findViewById<ImageView>(R.id.viewImageWithText_icon).setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
    }

    private fun setIconPadding(paddings: Int) {
        findViewById<ImageView>(R.id.viewImageWithText_icon).setPadding(paddings, paddings, paddings, paddings)
    }

    fun setTextColor(textColor: Int?) {
        // Null leaves the current text color untouched instead of resetting it.
        if (textColor != null)
            findViewById<TextView>(R.id.viewImageWithText_text).setTextColor(textColor)
    }
}
