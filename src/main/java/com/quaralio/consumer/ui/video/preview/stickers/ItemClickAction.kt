/*
 * Resolves a clicked position to its GiphyListItem in the adapter's current list and passes it,
 * with the width, to onItemClicked.
 */
package com.quaralio.consumer.ui.video.preview.stickers

import app.giphy.model.GiphyListItem
import app.giphy.model.GiphyStickerAdapter

typealias OnItemClick = (pos: Int, width:Int) -> Unit

class ItemClickAction(private val adapter: GiphyStickerAdapter) : OnItemClick{
    override fun invoke(pos: Int, width:Int) {
        adapter.run {
            onItemClicked(currentList[pos] as GiphyListItem, width)
        }
    }
}
