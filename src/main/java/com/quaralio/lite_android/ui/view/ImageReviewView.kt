/*
 * Builds a row of clickable images from URLs and reports a one-based choice. Each URL gets an
 * equal-weight ImageView. A click runs an animation lambda and a selection lambda through
 * onDebouncedClick with 500L. The first lambda scales the tapped image up and shrinks any enlarged
 * sibling back; the second passes index + 1 to reviewSelected.
 */
package com.quaralio.lite_android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import app.BindingAdapters.dpToPx
import app.core.common.loadImage
import app.ui.bindings.onDebouncedClick
import app.ui.bindings.runScaleAnimation

class ImageReviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    init {
        minimumHeight = 70.dpToPx()
    }

    fun setListOfUrls(
        images: List<String>,
        imageHeight: Int?,
        reviewSelected: (Int) -> Unit
    ) {
        // Clearing first makes repeated calls replace the row rather than append to it.
        removeAllViews()

        images.forEachIndexed { index, url ->
            val image = ImageView(context)
            image.loadImage(url, null)

            image.onDebouncedClick(
                500L,
                {
                    image.runScaleAnimation(100, 1f, 1.3f)
                    children.forEach { v ->
                        if (v.scaleX > 1) {
                            v.runScaleAnimation(100, 1.3f, 1f)
                        }
                    }
                },
                {
                    reviewSelected.invoke(index + 1)
                }
            )

            addView(image)
            // This has to follow addView, because adding the view gives it LinearLayout params;
            // before that its layoutParams is null and the cast fails.
            applyImageLayout(image, imageHeight)
        }
    }

    fun applyImageLayout(imageView: View, imageHeight: Int?) {
        (imageView.layoutParams as LayoutParams).let {
            it.weight = 1f
            it.width = LayoutParams.MATCH_PARENT
            // A null imageHeight falls back to WRAP_CONTENT.
            it.height = imageHeight ?: LayoutParams.WRAP_CONTENT
            it.gravity = Gravity.CENTER
            imageView.layoutParams = it
        }
    }
}
