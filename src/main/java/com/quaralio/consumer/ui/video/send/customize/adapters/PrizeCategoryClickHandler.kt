package com.quaralio.consumer.ui.video.send.customize.adapters

/**
 * Looks up the item at the clicked position and passes it to the adapter's selection callback.
 */
class PrizeCategoryClickHandler(
    private val adapter: PrizeCategoriesAdapter
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val item = adapter.getItem(position)
        adapter.onGiftOptionSelected(item)
    }
}
