/*
 * When invoked, walks the child views of the review view in order, giving imageResId to every
 * child whose index is at or below position and emptyImageResId to the rest; position 2 fills the
 * first three.
 */
package com.quaralio.lite_android.ui.view

import android.widget.ImageView
import androidx.core.view.children

class FillableImageAction(
    private val position: Int,
    private val reviewView: ImageReviewView,
    private val emptyImageResId: Int,
    private val imageResId: Int,
    private val onReviewSelected: (Int) -> Unit,
    imageHeight: Int?
) : () -> Unit {

    override fun invoke() {
        reviewView.children.forEachIndexed { index, view ->
            if (index <= position) {
                // Every child must be an ImageView, or the cast throws.
                val image = view as ImageView
                image.setImageResource(imageResId)
            } else {
                (view as ImageView).setImageResource(emptyImageResId)
            }
        }
    }
}
