/*
 * Shows a horizontal row of rating icons loaded from URLs and dims every icon except the chosen
 * one. setListOfUrls rebuilds the children. Each tap dims the row, restores the tapped icon and
 * reports that item's value through onItemClicked. setRating sets the same alpha pattern from a
 * number, so it only has an effect after setListOfUrls has added the children.
 */
package com.quaralio.lite_android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import app.BindingAdapters.dpToPx as ToPixel
import app.core.common.loadImage
import app.ui.bindings.onDebouncedClick
import com.quaralio.lite_android.io.model.feed.PrizeRateIcon

class RatePrizeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    /**
     * Receives the tapped item's value; when it is null, taps only change alpha.
     */
    var onItemClicked: ((Float) -> Unit)? = null

    init {
        minimumHeight = 56.ToPixel()
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
    }

    fun setListOfUrls(rateImages: List<PrizeRateIcon>, integer: Int? = 56.ToPixel()) {
        // Clears earlier icons, so a repeated call replaces the row instead of appending to it.
        removeAllViews()
        rateImages.forEachIndexed { index, item ->
            val imageView = ImageView(context)
            imageView.loadImage(item.iconUrl)
            imageView.onDebouncedClick(500, {
                children.forEach {
                    it.alpha = 0.3f
                }
                imageView.alpha = 1.0f
            }) {
                onItemClicked?.invoke(item.value)
            }
            addView(imageView)
            // Read after addView, which gives the child LinearLayout params; before addView the
            // cast would have no params to read.
            val params: LayoutParams = imageView.layoutParams as LayoutParams
            params.width = LayoutParams.WRAP_CONTENT
            params.height = integer ?: LayoutParams.WRAP_CONTENT
            // The left margin starts from the second icon, so the gaps sit between icons and never
            // before the first one.
            if (index > 0) params.setMargins(24.ToPixel(), 0, 0, 0) else {}
            imageView.layoutParams = params
        }
    }

    fun setRating(rating: Float?) {
        when {
            rating == null -> {
                children.forEach {
                    it.alpha = 1.0f
                }
            }

            // Above 0.9 the first icon is highlighted. From 0.3 to 0.9 inclusive both ends are
            // dimmed and the middle ones kept, so 0.5 on three icons leaves only the middle one at
            // 1.0. Below 0.3 the last icon is highlighted.
            rating >0.9f -> {
                children.forEach {
                    it.alpha = 0.3f
                }
                children.firstOrNull()?.alpha = 1.0f
            }

            rating >=0.3f -> {
                children.forEach {
                    it.alpha = 1.0f
                }
                children.firstOrNull()?.alpha = 0.3f
                children.lastOrNull()?.alpha = 0.3f
            }

            else -> {
                children.forEach {
                    it.alpha = 0.3f
                }
                children.lastOrNull()?.alpha = 1.0f
            }
        }
    }
}
