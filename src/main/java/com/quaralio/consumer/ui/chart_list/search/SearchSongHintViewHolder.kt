/*
 * Holds one song-hint row in search results: it inflates the layout id that its companion reports
 * and passes the Int from each click on the row to the given callback.
 */
package com.quaralio.consumer.ui.chart_list.search

import android.view.ViewGroup
import app.ui.songhint.SongHintItem
import com.quaralio.R
import app.common.adapter.ContainerViewHolder
import app.common.adapter.Consumer
import app.common.adapter.Countable
import app.common.inflateView
import app.common.onItemClick

internal class SearchSongHintViewHolder(
    parent: ViewGroup,
    onItemClicked: (Int) -> Unit
) : ContainerViewHolder(Companion.inflateView(parent)), Consumer<SongHintItem> {

    init {
        // Registered once, when the holder is built, so the callback is not replaced when the
        // holder is rebound to another hint.
        onItemClick(itemView) { onItemClicked(it) }
    }

    // Supplies the layout resource this holder inflates.
    companion object : Countable {

        override fun getCount(): Int = R.layout.element_song_search
    }
}
