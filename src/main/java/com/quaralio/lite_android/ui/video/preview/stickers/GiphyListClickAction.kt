/*
 * Looks up the clicked item in the adapter's current list and passes it to the adapter along with
 * the row width.
 */
package com.quaralio.lite_android.ui.video.preview.stickers

import app.preview.stickers.GiphyListAdapter
import app.preview.stickers.GiphyListItem

class GiphyListClickAction(
  private val adapter: GiphyListAdapter,
) : (Int, Int) -> Unit {
  override fun invoke(position: Int, itemWidth: Int) =
    (adapter.currentList[position] as GiphyListItem).let { adapter.onItemClicked(it, itemWidth) }
}
