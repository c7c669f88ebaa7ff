/*
 * Row view holder for a favorite sound. It inflates its layout through the companion object and,
 * at construction, routes taps on the row, the shoot button and the more button to callbacks that
 * receive the adapter position. setPlaying is its only state change: it swaps the play/pause icon
 * and shows the shoot button only while playing.
 */
package com.quaralio.consumer.ui.favorites.sounds

import android.view.ViewGroup
import android.widget.ImageView

import coil.load

import com.google.android.material.button.MaterialButton
import com.quaralio.R
import com.quaralio.consumer.ui.chart_list.charts.SoundItem

import app.common.adapter.ContainerViewHolder
import app.common.adapter.Countable
import app.common.inflateView
import app.common.onItemClick
import app.media.gone
import app.media.visible

class FavoriteSoundViewHolder(
    parent: ViewGroup,
    onItemClicked: (position: Int) -> Unit,
    onShootClicked: (position: Int) -> Unit,
    onMoreClicked: (position: Int) -> Unit
) : ContainerViewHolder(inflateView(ViewHolderLayoutProvider, parent)) {

    /**
     * Listeners are attached once here rather than on each bind, so they report only a position
     * and the adapter resolves which item that is.
     */
    init {
        onItemClick(itemView) { position ->
            onItemClicked(position)
        }
        onItemClick(itemView.findViewById<MaterialButton>(R.id.shootButton)) {
            onShootClicked(it)
        }
        onItemClick(itemView.findViewById<ImageView>(R.id.moreButton)) {
            onMoreClicked(it)
        }
    }

    fun setPlaying(playing: Boolean) {
        if (playing) {
            itemView.findViewById<ImageView>(R.id.soundStatus).load(R.drawable.exo_icon_pause)
            itemView.findViewById<MaterialButton>(R.id.shootButton).visible()
        } else {
            itemView.findViewById<ImageView>(R.id.soundStatus).load(R.drawable.exo_icon_play)
            itemView.findViewById<MaterialButton>(R.id.shootButton).gone()
        }

    }

    // Supplies the layout inflated for this view holder
    companion object ViewHolderLayoutProvider : Countable {
        override fun getCount(): Int {
            return R.layout.layout_favorite_sound
        }
    }
}
