/*
 * Builds a compound view from a layout holding an icon ImageView and a TextView, then styles both
 * from the typed attributes in StyleableIds.cardAttrs, which it reads by index. The init block
 * that reads the attributes must come after the one that inflates, because Kotlin runs init blocks
 * in declaration order and the styling looks up the inflated children with findViewById. The
 * public setters for icon color and text color do nothing when given null.
 */
package com.quaralio.lite_android.ui.view.core

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import app.StyleableIds
import app.ui.util.ImageResourceProperty
import app.ui.util.TextViewProperty
import com.quaralio.R

class ImageWithText(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs, 0) {

    init {
        inflate(context, R.layout.lite_view_image_with_text, this)
    }

    var icon by ImageResourceProperty { findViewById(R.id.viewImageWithText_icon) }
    var text by TextViewProperty { findViewById(R.id.viewImageWithText_text) }

    /**
     * The icon view is looked up again on each access rather than cached.
     */
    val image get() = findViewById<ImageView>(R.id.viewImageWithText_icon)

    init {
        context.theme.obtainStyledAttributes(attrs, StyleableIds.cardAttrs, 0, 0).apply {
            try {
                // A missing string attribute clears the text to empty rather than keeping the
                // layout's text.
                text = getString(4) ?: ""

                // Zero counts as unset. The float pixel value is truncated, so 12.7 becomes 12.
                getDimension(2, 0f).takeIf { it != 0f }?.let {
                    setIconPadding(it.toInt())
                }

                // One dimension sets both the width and the height, so the icon is square.
                getDimension(3, 0f).takeIf { it != 0f }?.let {
                    findViewById<ImageView>(R.id.viewImageWithText_icon).apply {
                        layoutParams.width = it.toInt()
                        layoutParams.height = it.toInt()
                    }
                }

                // The size is already in pixels, so it is applied with COMPLEX_UNIT_PX to avoid a
                // second unit conversion.
                getDimensionPixelSize(8, 0).takeIf { it != 0 }?.let {
                    findViewById<TextView>(R.id.viewImageWithText_text).apply {
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat())
                    }
                }

                if (getBoolean(7, false)) {
                    findViewById<TextView>(R.id.viewImageWithText_text).apply {
                        setShadowLayer(2f, 1f, 1f, Color.BLACK)
                    }
                }

                // an unset color (white, -1) leaves the current color as it is
                setTextColor(getColor(6, Color.WHITE).takeIf { it != Color.WHITE })
                setIconColor(getColor(1, Color.WHITE).takeIf { it != Color.WHITE })

                // A resource id of 0 means the attribute was not set.
                getResourceId(0, 0).takeIf { it != 0 }?.let {
                    icon = it
                }

                findViewById<TextView>(R.id.viewImageWithText_text).apply {
                    // Without the attribute, text wraps to at most 2 lines.
                    maxLines = getInt(9, 2)
                }

            } finally {
                // Recycling in finally releases the TypedArray even when a read throws.
                recycle()
            }
        }
    }

    fun setIconColor(@ColorInt color: Int?) {
        // SRC_IN paints the color over the icon's opaque pixels, so the shape stays and only the
        // color changes.
        color?.let {
            findViewById<ImageView>(R.id.viewImageWithText_icon).apply {
                setColorFilter(it, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    fun setIconPadding(padding: Int) {
        findViewById<ImageView>(R.id.viewImageWithText_icon).apply {
            setPadding(padding, padding, padding, padding)
        }
    }

    fun setTextColor(@ColorInt color: Int?) {
        color?.let {
            findViewById<TextView>(R.id.viewImageWithText_text).apply {
                setTextColor(it)
            }
        }
    }
}
