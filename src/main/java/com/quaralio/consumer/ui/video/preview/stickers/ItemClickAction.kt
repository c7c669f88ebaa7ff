package com.quaralio.consumer.ui.video.preview.stickers

typealias OnItemClick = (pos: Int, width:Int) -> Unit

class ItemClickAction(private val adapter: GiphyListAdapter) : OnItemClick{
    override fun invoke(pos: Int, width:Int) {
        adapter.run {
            // Looks up the item from the adapter's current contents when the click fires.
            onItemClicked(getItem(pos),width)
        }
    }
}
