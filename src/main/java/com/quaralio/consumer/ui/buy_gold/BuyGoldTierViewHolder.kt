/*
 * Binds one buy-gold tier row. The row layout is inflated from the id supplied by the companion
 * object, and taps on the row's action button are forwarded as an Int to the onBuyGoldClicked
 * callback.
 */
package com.quaralio.consumer.ui.buy_gold

import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.onClick
import app.core.common.ui.buygold.BuyGoldViewHolder
import app.gold.GoldBarMapper
import com.quaralio.R
import com.quaralio.consumer.ui.view.ShiningButton

/**
 * The companion is referred to by its name here, before any instance exists, to supply the layout
 * id to the superclass constructor.
 */
class BuyGoldTierViewHolder(view: ViewGroup, @JvmField val goldBricksImageProvider: GoldBarMapper, private val onBuyGoldClicked: (Int) -> Unit) : BuyGoldViewHolder(LayoutInflater.from(view.context).inflate(layoutProvider.layoutId, view, false), null) {

    init {
        onClick(itemView.findViewById<ShiningButton>(R.id.btnAction)) { onBuyGoldClicked(it) }
    }

    interface LayoutProvider {
        val layoutId: Int
    }

    companion object layoutProvider : LayoutProvider {
        override val layoutId: Int
            get() = R.layout.item_buy_gold_tier
    }

}
