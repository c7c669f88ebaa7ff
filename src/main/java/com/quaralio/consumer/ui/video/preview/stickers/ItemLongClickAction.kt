/*
 * Resolves a long-pressed position to its GiphyListItem in the adapter's current list and passes
 * both to onItemLongClicked.
 */
package com.quaralio.consumer.ui.video.preview.stickers

import app.giphy.model.GiphyListItem
import app.giphy.model.GiphyStickerAdapter

typealias OnItemLongClick = (pos: Int) -> Unit


class ItemLongClickAction(private val adapter: GiphyStickerAdapter) : OnItemLongClick{
    override fun invoke(pos: Int) {
        adapter.run {
            onItemLongClicked(currentList[pos] as GiphyListItem, pos)
        }
    }
}
