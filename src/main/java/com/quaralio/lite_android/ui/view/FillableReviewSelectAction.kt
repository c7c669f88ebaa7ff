/*
 * When invoked, reports a one-based choice to onReviewSelected, so index 0 is passed as 1.
 */
package com.quaralio.lite_android.ui.view

class FillableReviewSelectAction(
    private val index: Int,
    reviewView: ImageReviewView,
    emptyImageResId: Int,
    imageResId: Int,
    private val onReviewSelected: (Int) -> Unit,
    imageHeight: Int?
) : () -> Unit {

    override fun invoke() {
        onReviewSelected.invoke(index + 1)
    }
}
