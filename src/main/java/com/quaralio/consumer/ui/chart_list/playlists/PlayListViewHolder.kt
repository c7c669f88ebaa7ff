/*
 * Holds one playlist row: it inflates the layout id that its companion reports and passes the Int
 * from each click on the row to the callback it was given.
 */
package com.quaralio.consumer.ui.chart_list.playlists

import android.view.ViewGroup
import com.quaralio.R
import app.common.adapter.ContainerViewHolder
import app.common.adapter.Consumer
import app.common.adapter.Countable
import app.common.inflateView
import app.common.onItemClick
import app.chartlist.model.PlayListItem

internal class PlayListViewHolder(
    parent: ViewGroup,
    onPlayListClicked: (Int) -> Unit
) : ContainerViewHolder(Companion.inflateView(parent)), Consumer<PlayListItem> {

    init {
        // Registered once, when the holder is built, so every item later bound to this holder
        // shares the same callback.
        onItemClick(itemView) { onPlayListClicked(it) }
    }

    // Supplies the layout resource this holder inflates.
    companion object : Countable {

        override fun getCount(): Int = R.layout.layout_playlist
    }
}
