/*
 * Adapts a list of SoundItem values into song rows, binding artwork, text, bookmark state and
 * playback state into each SongViewHolder. The diff callback turns a changed item into a
 * SongBookmarkPayload. The payload overload of onBindViewHolder uses that payload to refresh only
 * the bookmark and play icons, leaving the image and text as they are. Row clicks come back as
 * positions and are mapped to items through getItem.
 */
package com.quaralio.consumer.ui.chart_list.songs

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.adapter.BaseListAdapter
import app.common.adapter.PayloadItemCallback
import app.ui.bookmark.SongBookmarkPayload
import coil.load
import com.quaralio.R
import com.quaralio.consumer.ui.chart_list.charts.SoundItem

class SongListAdapter(
    private val onSongClicked: (SoundItem) -> Unit,
    private val onBookmarkClicked: (SoundItem) -> Unit,
    private val onConfirmButtonClicked: (SoundItem) -> Unit
): BaseListAdapter<SoundItem, RecyclerView.ViewHolder>(
    PayloadItemCallback<SoundItem> { _, newItem ->
        SongBookmarkPayload(newItem.isBookmarked, newItem.isPlaying)
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each callback looks up the item at click time by the position the holder reports, so it
        // reflects the current list rather than the one present when the holder was created.
        // viewType is ignored because this is the only holder type.
        return SongViewHolder(
            parent,
            { index ->
                onSongClicked.invoke(getItem(index))
            },
            { index ->
                onBookmarkClicked.invoke(getItem(index))
            },
            { index ->
                onConfirmButtonClicked.invoke(getItem(index))
            }
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as SongViewHolder) {
            val item = getItem(position)

            itemView.findViewById<ImageView>(R.id.soundImage).load(item.imageUrl)
            itemView.findViewById<TextView>(R.id.soundName).text = item.name
            itemView.findViewById<TextView>(R.id.soundAuthor).text = item.author
            itemView.findViewById<TextView>(R.id.soundDuration).text = item.duration
            bindSoundStatus(item.isPlaying)
            bindBookmark(item.isBookmarked)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Entries that are not a SongBookmarkPayload are skipped. When several arrive, they
            // are applied in order, so the last one's flags win.
            payloads.forEach { any ->
                (any as? SongBookmarkPayload)?.let { payload ->
                    (holder as SongViewHolder).apply {
                        bindBookmark(payload.isBookmarked)
                        bindSoundStatus(payload.isPlaying)
                    }
                }
            }
        }
    }
}
