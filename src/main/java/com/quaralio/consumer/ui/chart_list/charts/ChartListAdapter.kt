/*
 * Renders a list of charts, each shown by a view holder that owns its own inner list of playlists
 * or songs. An item's ChartType value serves as its view type, so onCreateViewHolder picks the
 * holder class from it, and both bind paths cast the holder to ChartViewHolder. A changed item
 * arrives as a ChartListPayload carrying only its new content list, which the payload bind hands
 * to the holder without a full rebind.
 */
package com.quaralio.consumer.ui.chart_list.charts

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.chartlist.model.ChartItem
import app.chartlist.model.ChartListPayload
import app.chartlist.model.ChartViewHolder
import app.chartlist.model.PlayListItem
import app.common.adapter.BaseListAdapter
import app.common.adapter.PayloadItemCallback

class ChartListAdapter(
    private val allClickListener: (ChartItem) -> Unit,
    private val playListClickListener: (PlayListItem) -> Unit,
    private val songClickListener: (SoundItem) -> Unit,
    private val bookmarkClickListener: (SoundItem) -> Unit,
    private val confirmClickListener: (SoundItem) -> Unit,
) : BaseListAdapter<ChartItem, RecyclerView.ViewHolder>(
    PayloadItemCallback<ChartItem> { _, new -> ChartListPayload(new.contentList) }
) {

    override fun getItemViewType(position: Int) = (getItem(position) as ChartItem).type.value

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChartViewHolder).bindItem(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ChartType.PLAY_LISTS.value -> {
                ChartPlaylistViewHolder(
                    parent,
                    { allClickListener.invoke(getItem(it) as ChartItem) },
                    { playListClickListener.invoke(it) },
                )
            }

            ChartType.TRIMMED_SONGS.value -> {
                ChartTrimmedSongViewHolder(
                    parent,
                    { allClickListener.invoke(getItem(it) as ChartItem) },
                    { songClickListener.invoke(it) },
                    { bookmarkClickListener.invoke(it) },
                    { confirmClickListener.invoke(it) },
                )
            }

            else -> throw IllegalArgumentException("Wrong ViewType: $viewType")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as ChartViewHolder).let {
            // An empty payload list means a full bind, which goes to the superclass; otherwise
            // each ChartListPayload refreshes only the content, the title keeps its old text, and
            // payloads of any other type are skipped.
            val isOriginalBind = payloads.isEmpty()
            if (isOriginalBind) {
                super.onBindViewHolder(it, position, payloads)
            } else {
                payloads.forEach { payload ->
                    (payload as? ChartListPayload)
                        ?.let { chartListPayload ->
                            holder.bind(chartListPayload)
                        }
                }
            }
        }
    }
}
