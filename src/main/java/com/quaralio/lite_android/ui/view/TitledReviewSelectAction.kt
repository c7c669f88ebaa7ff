/*
 * When invoked, passes the one-based position, index + 1, to onSelected.
 */
package com.quaralio.lite_android.ui.view

class TitledReviewSelectAction(
    url: String,
    private val index: Int,
    reviewView: ImageReviewView,
    private val onSelected: (Int) -> Unit,
    private val images: List<String>,
    imageHeight: Int?
) : () -> Unit {

    override fun invoke() {
        onSelected.invoke(index + 1)
    }
}
