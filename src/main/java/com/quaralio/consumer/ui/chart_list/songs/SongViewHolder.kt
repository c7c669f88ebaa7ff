/*
 * Holds one song row. Its init connects the whole row, the bookmark icon and the confirm icon to
 * position-based callbacks. The two bind methods swap icons when the adapter does a full bind or
 * applies a bookmark payload.
 */
package com.quaralio.consumer.ui.chart_list.songs

import android.view.ViewGroup
import android.widget.ImageView
import app.common.adapter.ContainerViewHolder
import app.common.adapter.Consumer
import app.common.adapter.Countable
import app.common.inflateView
import app.media.gone
import app.media.visible
import app.common.onItemClick
import coil.load
import com.quaralio.R
import com.quaralio.consumer.ui.chart_list.charts.SoundItem

class SongViewHolder(
    parent: ViewGroup,
    onSongClicked: (Int) -> Unit,
    onBookmarkClicked: (Int) -> Unit,
    onConfirmButtonClicked: (Int) -> Unit
): ContainerViewHolder(inflateView(Companion, parent)), Consumer<SoundItem> {

    init {
        onItemClick(this, itemView) {
            onSongClicked.invoke(it)
        }
        onItemClick(this, itemView.findViewById<ImageView>(R.id.bookmarkButton)) {
            onBookmarkClicked.invoke(it)
        }
        onItemClick(this, itemView.findViewById<ImageView>(R.id.confirmButton)) {
            onConfirmButtonClicked.invoke(it)
        }
    }

    /**
     * Loads the filled bookmark drawable when bookmarked and the outline drawable otherwise,
     * through the same coil loader used for the artwork.
     */
    fun bindBookmark(isBookmarked: Boolean) {
        if (isBookmarked) {
            itemView.findViewById<ImageView>(R.id.bookmarkButton).load(R.drawable.ic_bookmark)
        } else {
            itemView.findViewById<ImageView>(R.id.bookmarkButton).load(R.drawable.ic_bookmark_border)
        }
    }

    /**
     * Playing shows the pause icon and calls visible on confirmButton. Stopped shows the play icon
     * and calls gone on it, so the confirm button follows the playing state.
     */
    fun bindSoundStatus(isPlaying: Boolean) {
        if (isPlaying) {
            itemView.findViewById<ImageView>(R.id.soundStatus).load(R.drawable.exo_icon_pause)
            itemView.findViewById<ImageView>(R.id.confirmButton).visible()
        } else {
            itemView.findViewById<ImageView>(R.id.soundStatus).load(R.drawable.exo_icon_play)
            itemView.findViewById<ImageView>(R.id.confirmButton).gone()
        }
    }

    // Supplies the layout inflated for each song row
    companion object : Countable {
        /**
         * Returns a layout resource id, not a count of items.
         */
        override fun getCount(): Int {
            return R.layout.layout_song
        }
    }
}
