/*
 * Builds the view holder for one video action row. Its layout resource comes from the companion's
 * getCount, and clicks on the row's view are forwarded to the position callback given to the
 * constructor.
 */
package com.quaralio.consumer.ui.video.share.video_actions

import android.view.ViewGroup
import app.common.adapter.Consumer
import app.common.adapter.ContainerViewHolder
import app.common.adapter.Countable
import app.common.inflateView
import app.common.onItemClick
import app.core.common.ui.video.share.actions.VideoActionItem
import com.quaralio.R

class VideoActionViewHolder(parent: ViewGroup, onItemClick: (Int) -> Unit): ContainerViewHolder(Companion.inflateView(parent)), Consumer<VideoActionItem> {

    init {
        this.onItemClick(itemView) { onItemClick(it) }
    }

    companion object : Countable {
        override fun getCount(): Int = R.layout.video_action_view
    }
}
