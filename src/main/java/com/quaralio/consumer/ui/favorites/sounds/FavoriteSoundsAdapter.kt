/*
 * Lists favorite sounds in a RecyclerView. The item callback yields a FlagHolder with the new
 * isPlaying value, so the payload bind can redraw a change by calling only setPlaying. An empty
 * payload list falls back to the superclass's bind. Row clicks arrive as positions and are turned
 * into SoundItems with getItem before reaching the constructor callbacks.
 */
package com.quaralio.consumer.ui.favorites.sounds

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.common.adapter.BaseListAdapter
import app.common.adapter.PayloadItemCallback
import app.chart.favorites.FlagHolder

import coil.load

import com.quaralio.R
import com.quaralio.consumer.ui.chart_list.charts.SoundItem

class FavoriteSoundsAdapter(
    private val onItemClicked: (SoundItem) -> Unit,
    private val onShootClicked: (SoundItem) -> Unit,
    private val onMoreClicked: (SoundItem) -> Unit
    ) : BaseListAdapter<SoundItem, FavoriteSoundViewHolder>(
        // Only the playing state of the new item is sent as a payload
        PayloadItemCallback<SoundItem> { _, new ->
            FlagHolder(new.isPlaying)
        }) {

    // getItem runs at click time, so each callback gets whatever item sits at that position in the
    // current list.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteSoundViewHolder {
        return FavoriteSoundViewHolder(parent = parent,
            onItemClicked = {
                onItemClicked.invoke(getItem(it))
            }, onShootClicked = {
                onShootClicked.invoke(getItem(it))
            }, onMoreClicked = {
                onMoreClicked.invoke(getItem(it))
            })
    }

    override fun onBindViewHolder(holder: FavoriteSoundViewHolder, position: Int) {
        holder.apply {
            getItem(position).also { single ->
                holder.itemView.apply {
                    findViewById<ImageView>(R.id.soundImage).load(single.imageUrl)

                    findViewById<TextView>(R.id.soundName).text = single.name

                    findViewById<TextView>(R.id.soundAuthor).text = single.author

                    findViewById<TextView>(R.id.soundDuration).text = single.duration

                    holder.setPlaying(single.isPlaying)
                }
            }
        }
    }


    override fun onBindViewHolder(
        holder: FavoriteSoundViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {

        with(holder) {
            if (payloads.isEmpty()) super.onBindViewHolder(
                holder,
                position,
                payloads
            ) else
            { for (payload in payloads) {
                if (payload !is FlagHolder) continue
                setPlaying(payload.enabled)
            }

            }
        }
    }
}
