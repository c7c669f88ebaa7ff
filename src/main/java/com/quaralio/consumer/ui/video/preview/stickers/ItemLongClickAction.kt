package com.quaralio.consumer.ui.video.preview.stickers

typealias OnItemLongClick = (pos: Int) -> Unit


class ItemLongClickAction(private val adapter: GiphyListAdapter) : OnItemLongClick{
    override fun invoke(pos: Int) {
        adapter.run {
            // Passes the position as well as the item it resolves to.
            onItemLongClicked(getItem(pos), pos)
        }
    }
}
