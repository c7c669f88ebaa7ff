/*
 * Supplies ViewPager2 pages for a list of feed items, one fragment per item. Assigning items,
 * directly or through updateItems, compares the old and new lists by id and sends the matching
 * change notifications through autoNotify. getItemId and containsItem both take the id from each
 * FeedInstance, so they agree on which ids exist, and FragmentStateAdapter uses them to keep or
 * drop fragments.
 */
package com.quaralio.consumer.ui.video.list

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.feature.common.DiffDispatcher
import app.common.autoNotify
import app.common.hasSurpriseSticker
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.ui.view_surprise.peel.PeelFragment
import com.quaralio.consumer.ui.view_surprise.sent.ViewSurpriseFragment
import kotlin.properties.Delegates

class ProfileVideoListAdapter(fragment: Fragment) : FragmentStateAdapter(fragment),
    DiffDispatcher {
    var items: List<FeedInstance> by Delegates.observable(listOf()) { _, old, new ->
        diffAndDispatch(this, old, new) { o, n ->
            o.id == n.id
        }
    }

    fun updateItems(list: List<FeedInstance>) {
        this.items = list
    }

    override fun <T> diffAndDispatch(
        from: RecyclerView.Adapter<*>,
        old: List<T>,
        new: List<T>,
        payload: Any?,
        comparator: (old: T, new: T) -> Boolean
    ) {
        from.autoNotify(
            old,
            new,
            compare = comparator,
            payload = payload
        )
    }

    override fun containsItem(id: Long): Boolean {
        // Maps and scans the whole list on each call.
        return items.map { it.id.toLong() }.contains(id)
    }

    override fun createFragment(position: Int): Fragment {
        val feedInstance = items[position]
        // Items with a surprise sticker open as PeelFragment, and all others open as
        // ViewSurpriseFragment.
        return if (feedInstance.hasSurpriseSticker()) {
            PeelFragment.newInstance(feedInstance)
        } else {
            ViewSurpriseFragment.newInstance(feedInstance)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return items[position].id.toLong()
    }
}
