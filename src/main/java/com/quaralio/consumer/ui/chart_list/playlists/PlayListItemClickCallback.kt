/*
 * Turns a clicked position into a playlist click on the adapter by looking the item up in the
 * adapter's current list.
 */
package com.quaralio.consumer.ui.chart_list.playlists

import app.chartlist.model.PlayListItem
import app.ui.playlists.PlayListAdapter

internal class PlayListItemClickCallback(
    private val receiver: PlayListAdapter,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        @Suppress("UNCHECKED_CAST")
        val item = receiver.currentList[p1] as PlayListItem
        return receiver.onPlayListClicked(item)
    }
}
