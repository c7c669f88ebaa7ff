/*
 * Displays one chart as a title, an all button and a sideways-scrolling grid of songs, using the
 * same chart_container layout as the playlist holder. The inner RecyclerView is set up once in
 * init. Song, bookmark and confirm clicks from the inner SongListAdapter go straight to the
 * constructor lambdas.
 */
package com.quaralio.consumer.ui.chart_list.charts

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.chartlist.decor.SongItemDecoration
import app.chartlist.model.ChartItem
import app.chartlist.model.ChartListPayload
import app.chartlist.model.ChartViewHolder
import app.common.adapter.Countable
import app.common.dpToPx
import app.common.inflateView
import app.common.onItemClick

import com.quaralio.R
import com.quaralio.consumer.ui.chart_list.songs.SongListAdapter

import androidx.recyclerview.widget.LinearSnapHelper

class ChartTrimmedSongViewHolder(
    parent: ViewGroup,
    onAllClicked: (Int) -> Unit,
    onSongClicked: (SoundItem) -> Unit,
    onBookmarkClicked: (SoundItem) -> Unit,
    onConfirmButtonClicked: (SoundItem) -> Unit,
) : ChartViewHolder(
    itemView = inflateView(Companion, parent)
) {
    private val songListAdapter = SongListAdapter(
        { onSongClicked.invoke(it) },
        { onBookmarkClicked.invoke(it) },
        { onConfirmButtonClicked.invoke(it) },
    )
    /**
     * Three spans in horizontal orientation give three rows that fill column by column and scroll
     * sideways.
     */
    private val layoutManager = GridLayoutManager(parent.context, 3, RecyclerView.HORIZONTAL, false)
    private val itemDecoration = SongItemDecoration()

    init {
        with(itemView) {
            findViewById<TextView>(R.id.allButton).let {
                onItemClick(it) { position -> onAllClicked.invoke(position) }
            }
            findViewById<RecyclerView>(R.id.songRV).apply {
                adapter = songListAdapter
                layoutManager = this@ChartTrimmedSongViewHolder.layoutManager
                // With clipping off, items draw into the right padding, so part of the next column
                // shows at the edge; if dpToPx(16f) returned 32 px, the padding would be 64 px.
                clipToPadding = false
                setPadding(
                    0,
                    0,
                    itemView.context.dpToPx(16f) * 2,
                    0,
                )
                // The snap helper settles the list on the nearest item after a scroll or fling.
                LinearSnapHelper().attachToRecyclerView(this)
                addItemDecoration(itemDecoration)
            }
        }
    }

    override fun bindItem(data: Any) {
        val chartItem = data as ChartItem
        itemView.findViewById<TextView>(R.id.chartTitle).text = chartItem.title
        // Only SoundItem entries are kept; everything else in the content list is dropped.
        songListAdapter.submitList(chartItem.contentList.mapNotNull { it as? SoundItem })
    }

    override fun bind(payload: ChartListPayload) {
        songListAdapter.submitList(payload.contentList.mapNotNull { it as? SoundItem })
    }

    companion object : Countable {
        override fun getCount(): Int = R.layout.chart_container
    }
}
