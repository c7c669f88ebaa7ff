/*
 * Turns a tapped category position into the adapter's PrizeGroup at that index and hands it to
 * onGiftOptionSelected.
 */
package com.quaralio.consumer.ui.video.send.customize.adapters

import app.video.surprise.send.PrizeGroup
import d.a.b.a.a.videocover.customize.prize.PrizeCategoriesAdapter

class PrizeCategoryClickHandler(
    private val adapter: PrizeCategoriesAdapter
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val item = adapter.currentList[position] as PrizeGroup
        adapter.onGiftOptionSelected(item)
    }
}
