/*
 * Inflates the sticker row layout and reports each click as the row position plus the row's
 * measured width.
 */
package com.quaralio.lite_android.ui.video.preview.stickers

import android.view.ViewGroup
import app.lite.core.inflate
import app.navigation.core.ui.ContainerViewHolder
import app.navigation.core.ui.Countable
import app.ui.bindings.onClick
import com.quaralio.R

class GiphyItemViewHolder(
  parent: ViewGroup,
  onClickAction: (Int, Int) -> Unit,
) : ContainerViewHolder(Companion.inflate(parent)) {

  // Supplies the item layout used to inflate the holder's view
  companion object : Countable {
    override fun count(): Int =
      R.layout.lite_item_sticker
  }

  init {
    // The width is read when the click happens, so it reflects the row's size after layout.
    onClick(itemView) { position ->
      onClickAction(position, itemView.measuredWidth)
    }
  }
}
