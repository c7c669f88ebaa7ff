/*
 * When invoked, starts scaling the given image from 1 to 1.3 over 100. It also scales back to 1
 * any child of the review view whose scaleX is above 1 at that moment.
 */
package com.quaralio.lite_android.ui.view

import android.widget.ImageView
import androidx.core.view.children
import app.ui.bindings.runScaleAnimation

class TitledImageScaleAction(
    private val image: ImageView,
    url: String,
    index: Int,
    private val reviewView: ImageReviewView,
    private val onSelected: (Int) -> Unit,
    private val images: List<String>,
    imageHeight: Int?
) : () -> Unit {

    override fun invoke() {
        image.runScaleAnimation(100, 1f, 1.3f)
        reviewView.children.forEach { v ->
            if (v.scaleX > 1) {
                v.runScaleAnimation(100, 1.3f, 1f)
            }
        }
    }
}
