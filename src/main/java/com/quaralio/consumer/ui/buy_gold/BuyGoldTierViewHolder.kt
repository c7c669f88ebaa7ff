package com.quaralio.consumer.ui.buy_gold

import android.view.ViewGroup
import com.quaralio.consumer.ui.buy_gold.LayoutProvider
import app.common.inflateView
import app.common.onItemClick
import app.core.common.ui.buygold.BuyGoldViewHolder
import app.gold.GoldBarMapper
import com.quaralio.R
import com.quaralio.consumer.ui.view.ShiningButton

/**
 * The layout comes from the companion's layoutId and is inflated before the base constructor runs.
 */
class BuyGoldTierViewHolder(view: ViewGroup, private val goldBricksImageProvider: GoldBarMapper, private val onBuyGoldClicked: (Int) -> Unit) : BuyGoldViewHolder(Companion.inflateView(view)) {

    init {
        // Only the action button reacts. BuyGoldDialogFragment treats the Int as a row index.
        onItemClick(itemView.findViewById<ShiningButton>(R.id.btnAction)) { onBuyGoldClicked(it) }
    }

    companion object : LayoutProvider {
        override val layoutId: Int
            get() = R.layout.item_buy_gold_tier
    }

}
