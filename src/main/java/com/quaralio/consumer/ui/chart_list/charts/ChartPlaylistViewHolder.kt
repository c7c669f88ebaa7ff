/*
 * Displays one chart as a title, an all button and a two-column grid of playlists, inflated from
 * the chart_container layout that the companion returns. The inner adapter, layout manager and
 * decoration are created once per holder and wired up in init, so later binds only swap the
 * submitted list. A full bind sets the title and the content, and a payload bind replaces the
 * content only.
 */
package com.quaralio.consumer.ui.chart_list.charts

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.chartlist.decor.PlayListItemDecoration
import app.chartlist.model.ChartItem
import app.chartlist.model.ChartListPayload
import app.chartlist.model.ChartViewHolder
import app.chartlist.model.PlayListItem
import app.common.adapter.Countable
import app.common.inflateView
import app.common.onItemClick
import app.ui.playlists.PlayListAdapter

import com.quaralio.R

class ChartPlaylistViewHolder(
    parent: ViewGroup,
    onAllClicked: (Int) -> Unit,
    onPlayListClicked: (PlayListItem) -> Unit,
) : ChartViewHolder(
    itemView = inflateView(Companion, parent)
) {

    private val playListAdapter = PlayListAdapter { onPlayListClicked.invoke(it) }
    private val layoutManager = GridLayoutManager(parent.context, 2)
    private val itemDecoration = PlayListItemDecoration(2)

    init {
        with(itemView) {
            findViewById<TextView>(R.id.allButton).let {
                // The click helper supplies the holder's position, which the outer adapter turns
                // back into a chart.
                onItemClick(it) { position -> onAllClicked.invoke(position) }
            }
            findViewById<RecyclerView>(R.id.songRV).apply {
                adapter = playListAdapter
                layoutManager = this@ChartPlaylistViewHolder.layoutManager
                addItemDecoration(itemDecoration)
            }
        }
    }

    override fun bindItem(data: Any) {
        val chartItem = data as ChartItem
        itemView.findViewById<TextView>(R.id.chartTitle).text = chartItem.title
        // Entries that are not PlayListItem are dropped, so a mixed content list shows only its
        // playlists, and an empty one shows an empty grid.
        playListAdapter.submitList(chartItem.contentList.mapNotNull { it as? PlayListItem })
    }

    override fun bind(payload: ChartListPayload) {
        // A content-only update refreshes the playlists; the title is the chart's id, so it stays.
        playListAdapter.submitList(payload.contentList.mapNotNull { it as? PlayListItem })
    }

    companion object : Countable {
        override fun getCount(): Int = R.layout.chart_container
    }
}
