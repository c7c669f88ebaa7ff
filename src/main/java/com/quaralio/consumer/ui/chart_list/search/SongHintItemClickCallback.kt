/*
 * Click handler that looks up the SongHintItem at the clicked position and hands it to the
 * adapter's onItemClicked.
 */
package com.quaralio.consumer.ui.chart_list.search

import app.ui.songhint.SearchSongHintAdapter
import app.ui.songhint.SongHintItem

internal class SongHintItemClickCallback(
    private val receiver: SearchSongHintAdapter,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        @Suppress("UNCHECKED_CAST")
        val item = receiver.currentList[p1] as SongHintItem
        return receiver.onItemClicked(item)
    }
}
