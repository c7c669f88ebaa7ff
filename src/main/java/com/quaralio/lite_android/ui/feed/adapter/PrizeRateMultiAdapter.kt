/*
 * Shows the feed adapter's prizes waiting for a rate in a carousel, passing each item to a
 * delegate by its matches check: a PrizeRate gets a data-bound card, and the loading item gets its
 * own delegate. Each card reads the icon URLs from the feed adapter's prizeRateData when bound and
 * its ratePrizeHandler when tapped. DiffCallback compares two item lists, keying prizes on their
 * id.
 */
package com.quaralio.lite_android.ui.feed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RatePrizeBinding2
import app.list.delegates.DelegationAdapter
import app.list.delegates.ItemDelegate
import app.list.delegates.ListItem
import app.list.delegates.LoadingItemDelegate
import app.navigation.core.ui.ControlledBindingHolder
import com.quaralio.R
import com.quaralio.lite_android.io.model.feed.PrizeRate

/**
 * The feed's carousel of received prizes waiting for a rate: each shows its sticker and the rate
 * icons, whose tap rates it through the feed adapter's handler; a loading item while more load.
 */
class PrizeRateMultiAdapter(context: Context, private val feedAdapter: FeedAdapter) : DelegationAdapter(context) {

    /**
     * Seen from Java as itemList; the getter calls getItems on each access.
     */
    @get:JvmName("itemList")
    val items: List<ListItem> get() = getItems()

    init {
        addDelegates(PrizeRateDelegate(context), LoadingItemDelegate(context))
    }

    private inner class PrizeRateDelegate(context: Context) : ItemDelegate(context) {
        override fun layoutId() = R.layout.lite_item_feed_rate_prize_multiple_item

        override fun matches(item: ListItem, position: Int) = item is PrizeRate

        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = DataBindingUtil.inflate<RatePrizeBinding2>(LayoutInflater.from(parent.context), layoutId(), parent, false)
            return ControlledBindingHolder<RatePrizeBinding2>(binding, binding.root, 0)
        }

        @Suppress("UNCHECKED_CAST")
        override fun bind(viewHolder: RecyclerView.ViewHolder, item: ListItem) {
            val binding = (viewHolder as ControlledBindingHolder<RatePrizeBinding2>).binding
            val rate = item as PrizeRate
            binding.setPrizeRate(rate)
            // With no prizeRateData the card binds with an empty icon list.
            binding.ratePrizeView.setListOfUrls(feedAdapter.prizeRateData?.prizeRateIcons.orEmpty())
            // The handler is read at tap time, so one set after binding still gets the prize
            // paired with the tapped icon's Float.
            binding.ratePrizeView.onItemClicked = { feedAdapter.ratePrizeHandler?.invoke(rate to it) }
            // The bindings apply at once, so a recycled card doesn't show the previous prize for a
            // frame.
            binding.executePendingBindings()
        }
    }

    /** A prize stays the same item by its id; other items by equality. */
    class DiffCallback(private val oldItems: List<ListItem>, private val newItems: List<ListItem>) : DiffUtil.Callback() {
        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            val old = oldItems[oldPosition]
            val new = newItems[newPosition]
            // Two PrizeRate objects with id 7 but different fields count as the same item, so
            // DiffUtil reports a change rather than a removal and an insert; other items fall back
            // to equality.
            return if (old is PrizeRate && new is PrizeRate) old.id == new.id else old == new
        }

        /**
         * Full equality, so a prize whose id stayed the same but whose fields changed is bound
         * again.
         */
        override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = oldItems[oldPosition] == newItems[newPosition]
    }
}
