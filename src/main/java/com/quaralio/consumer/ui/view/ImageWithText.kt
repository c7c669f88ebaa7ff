/*
 * A ConstraintLayout that inflates an icon-and-label layout and configures both children from XML
 * attributes read by index. Child views are reached through findCachedView, which stores each
 * findViewById result in viewCache. The icon and text properties delegate writes to the cached
 * ImageView and TextView. Attributes left at their default (zero, white or false) are skipped, so
 * the inflated layout's own values stay in place. After construction, setViewState and
 * setTextColor recolour the children, and image exposes the icon view.
 */
package com.quaralio.consumer.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.Styleables
import app.common.textViewText
import app.ui.util.ImageResourceProperty
import com.quaralio.R

internal class ImageWithText(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    /**
     * Filled lazily by findCachedView, one entry per view id.
     */
    private val viewCache = hashMapOf<Int, View>()

    var icon by ImageResourceProperty { findCachedView(R.id.viewImageWithText_icon) as ImageView }

    var text by textViewText { findCachedView(R.id.viewImageWithText_text) as TextView }

    init {
        // Must run before the attribute block, because every later step looks up children inside
        // the inflated layout.
        inflate(context, R.layout.view_image_with_text, this)

        // Attributes are read by their index within Styleables.IMAGE_WITH_TEXT
        context.theme.obtainStyledAttributes(attrs, Styleables.IMAGE_WITH_TEXT, 0, 0).apply {
            try {
                // A missing text attribute becomes an empty string rather than null.
                text = getString(4).orEmpty()

                // Zero means unset, so the layout's padding stays; a set value is truncated to
                // whole pixels on all four sides, e.g. 12.7 becomes 12.
                getDimension(2, 0f).takeIf { it != 0f }
                    ?.apply { setIconPadding(this.toInt()) }

                // The single size is written to both width and height, so the icon is always
                // square when this attribute is set.
                getDimension(3, 0f).takeIf { it != 0f }
                    ?.toInt()?.also { size ->
                        findCachedView(R.id.viewImageWithText_icon).layoutParams.width = size
                        findCachedView(R.id.viewImageWithText_icon).layoutParams.height = size
                    }

                // getDimensionPixelSize already returns pixels, so the size is applied with
                // COMPLEX_UNIT_PX to avoid scaling it a second time.
                getDimensionPixelSize(8, 0).takeIf { it != 0 }
                    ?.apply {
                        (findCachedView(R.id.viewImageWithText_text) as TextView).setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            this.toFloat()
                        )
                    }

                if (getBoolean(7, false)) {
                    (findCachedView(R.id.viewImageWithText_text) as TextView)
                        .setShadowLayer(2f, 1f, 1f, Color.BLACK)
                }

                // White is both the default and the skip marker, so an explicit white attribute
                // also leaves the layout's text colour unchanged.
                getColor(6, Color.WHITE)
                    .takeIf { it != Color.WHITE }
                    ?.also { setTextColor(it) }

                // Same white rule for the icon tint, which setIconColor applies with SRC_IN.
                getColor(1, Color.WHITE)
                    .takeIf { it != Color.WHITE }
                    ?.also { setIconColor(it) }

                getResourceId(0, 0)
                    .takeIf { it != 0 }
                    ?.also { icon = it }


                // Unlike the other attributes, maxLines is always set, falling back to 2 lines
                // when the attribute is absent.
                getInt(9, 2)
                    .also { (findCachedView(R.id.viewImageWithText_text) as TextView).maxLines = it }

                if (getBoolean(5, false)) {
                    (findCachedView(R.id.viewImageWithText_text) as TextView).apply {
                        // Keeps the current typeface family and only adds bold.
                        setTypeface(typeface, Typeface.BOLD)
                    }
                }

            } finally {
                (this as? TypedArray)?.recycle()
            }
        }
    }

    /**
     * Besides toggling isEnabled, this replaces any icon filter set from attributes with a
     * MULTIPLY filter: white keeps the icon's colours, silver darkens them. The text gets the same
     * colour.
     */
    fun setViewState(isStateEnabled: Boolean) {
        isEnabled = isStateEnabled
        val viewColor =
            context.getColor(if (isStateEnabled) R.color.white else R.color.silver)

        (findCachedView(R.id.viewImageWithText_icon) as ImageView)
            .setColorFilter(PorterDuffColorFilter(viewColor, PorterDuff.Mode.MULTIPLY))
        (findCachedView(R.id.viewImageWithText_text) as TextView).setTextColor(viewColor)
    }

    val image: ImageView
        get() = findCachedView(R.id.viewImageWithText_icon) as ImageView

    /**
     * A null colour is ignored and the current text colour stays.
     */
    fun setTextColor(color: Int?) {
        color?.also { (findCachedView(R.id.viewImageWithText_text) as TextView).setTextColor(color) }
    }

    private fun setIconColor(color: Int?) {
        color?.also {
            (findCachedView(R.id.viewImageWithText_icon) as ImageView)
                .setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    private fun setIconPadding(padding: Int) {
        (findCachedView(R.id.viewImageWithText_icon) as ImageView)
            .setPadding(padding, padding, padding, padding)
    }

    /**
     * The first call for an id stores the found view; later calls return the stored one without
     * searching the hierarchy again.
     */
    fun findCachedView(id: Int): View {
        return viewCache.getOrPut(id) {
            findViewById(id)
        }
    }
}
