/*
 * Wraps an inflated sticker item view and forwards taps and long presses to the callbacks given at
 * construction. The companion, as a Countable, returns the item_sticker layout id, and inflateView
 * is called on that companion.
 */
package com.quaralio.consumer.ui.video.preview.stickers

import android.view.ViewGroup
import app.giphy.model.GiphyListItem
import com.quaralio.R
import app.common.adapter.Consumer
import app.common.adapter.ContainerViewHolder
import app.common.adapter.Countable
import app.common.inflateView
import app.common.onItemClick
import app.common.onLongClick

class GiphyItemViewHolder(parent: ViewGroup, onClickAction: (pos: Int, width: Int) -> Unit, onLongClickAction: (pos: Int) -> Unit) :
    ContainerViewHolder(GiphyItemViewHolder.inflateView(parent)), Consumer<GiphyListItem> {

    companion object : Countable {
        override fun getCount(): Int = R.layout.item_sticker
    }

    init {

        onItemClick(itemView) {
            // The width is read at click time, after the item has been laid out.
            onClickAction(it, itemView.measuredWidth)
        }

        onLongClick(itemView) {
            onLongClickAction(it)
        }

    }
}
