/*
 * Holds one row of the streak list. It inflates the sticker-row layout and forwards taps on the
 * whole row and on its redeem, pay-it-forward, view-code and swap-streak views to separate
 * callbacks. It also keeps the three sticker image views in slot order. Each callback receives the
 * Int that onItemClick hands it.
 */
package com.quaralio.consumer.ui.treasure_chest

import android.view.ViewGroup
import app.common.adapter.Countable
import app.common.inflateView
import app.sticker.adapter.ItemViewHolder
import app.common.onItemClick
import com.quaralio.R
import com.quaralio.consumer.ui.view.StickerImageView
import kotlinx.android.synthetic.main.item_stickers_row.view.*

class StickersRowViewHolder(
    view: ViewGroup,
    onStickersRowClicked: (Int) -> Unit,
    onRedeemStickerClicked: (Int) -> Unit,
    onPayItForwardStickerClicked: (Int) -> Unit,
    onViewCodeClicked: (Int) -> Unit,
    onSwapStreakClicked: (Int) -> Unit
) : ItemViewHolder(Factory.inflateView(view), null) {

    init {
        onItemClick(itemView) { onStickersRowClicked(it) }
        onItemClick(itemView.bRedeem) { onRedeemStickerClicked(it) }
        onItemClick(itemView.bPayItForward) { onPayItForwardStickerClicked(it) }
        onItemClick(itemView.bViewCode) { onViewCodeClicked(it) }
        onItemClick(itemView.swapStreak) { onSwapStreakClicked(it) }
    }

    // getCount returns the layout id that Factory.inflateView inflates, not a count.
    companion object Factory : Countable {
        override fun getCount(): Int = R.layout.item_stickers_row
    }

    val stickerViews: ArrayList<StickerImageView> = arrayListOf(itemView.ivSticker1, itemView.ivSticker2, itemView.ivSticker3)

}
