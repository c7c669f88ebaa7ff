/*
 * Row view holder for send-to items, inflated by handing its companion to inflateView, with clicks
 * on the root view forwarded to the constructor's callback.
 */
package com.quaralio.consumer.ui.video.share.send_to

import android.view.ViewGroup
import com.quaralio.R
import app.common.adapter.Consumer
import app.common.adapter.ContainerViewHolder
import app.common.adapter.Countable
import app.common.inflateView
import app.common.onItemClick
import app.ui.share.sendto.SendToItem

class SendToViewHolder(parent: ViewGroup, onItemClick: ((Int) -> Unit)) : ContainerViewHolder(Companion.inflateView(parent)), Consumer<SendToItem> {

    init {
        this.onItemClick(itemView) { onItemClick(it) }
    }

    companion object : Countable {
        /**
         * Through Countable this returns the share_to_view layout resource id, not a count, for
         * inflateView to use.
         */
        override fun getCount(): Int = R.layout.share_to_view
    }
}
