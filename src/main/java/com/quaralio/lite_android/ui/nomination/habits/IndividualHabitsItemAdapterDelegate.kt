/*
 * Renders an IndividualHabitsItem as a horizontal nested list of habits and a loading entry.
 * createViewHolder builds the inner layout manager, the adapter with habit and loading delegates,
 * edge spacing and a shared view pool. bind diffs the item's data into that inner adapter and
 * watches the list for scrolling to its end, calling HabitsListener.onHabitsChanged each time.
 * Only the most recent bind keeps its scroll watch running.
 */
package com.quaralio.lite_android.ui.nomination.habits

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaralio.R
import app.BindingAdapters
import app.list.delegates.ItemDelegate
import app.list.delegates.ListItem
import app.list.delegates.DelegationAdapter as RecyclerDelegationAdapter
import app.ui.bindings.linearLayoutScrollEndFlow
import app.feed.click.EdgeSpacingDecoration
import app.nomination.create.habits.HabitDelegate
import app.nomination.create.habits.IndividualHabitsItem
import app.nomination.create.habits.LoadingDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class IndividualHabitsItemAdapterDelegate(
    context: Context,
    private val coroutineScope: CoroutineScope,
    private val displayMode: Int,
    private val listener: HabitsListener,
    private val habitSubcategoryListener: HabitDelegate.HabitClickListener
) : ItemDelegate(context) {

    /**
     * Shared by every inner list this delegate creates, so habit item views can be reused across
     * those lists.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()
    /**
     * Holds one scroll-end collection at a time; each bind cancels the previous one, even if it
     * came from another holder.
     */
    private var bindJob: Job? = null
    /**
     * Assigned in createViewHolder and overwritten for each new holder, so it always refers to the
     * most recently created one.
     */
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: RecyclerDelegationAdapter

    interface HabitsListener {
        fun onHabitsChanged()
    }

    override fun matches(item: ListItem, position: Int): Boolean {
        return item is IndividualHabitsItem
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HabitsViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.lite_item_nomination_individual_habits,
                parent,
                false
            )
        ).also { vh ->
            layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
            // Inner adapter rendering habit entries and a loading entry, both drawn according to
            // displayMode.
            adapter = RecyclerDelegationAdapter(parent.context).apply {
                addDelegate(HabitDelegate(parent.context, displayMode, habitSubcategoryListener))
                addDelegate(LoadingDelegate(parent.context, displayMode))
            }
            vh.recyclerView.apply {
                // The qualified this is needed because inside apply the bare names refer to the
                // RecyclerView's own properties.
                layoutManager = this@IndividualHabitsItemAdapterDelegate.layoutManager
                adapter = this@IndividualHabitsItemAdapterDelegate.adapter
                // 4dp and 18dp are converted to pixels for the current density before being handed
                // to the decoration.
                val spacingUnit = BindingAdapters.dpToPx(parent.context, 4f)
                val spacingUnitDouble = BindingAdapters.dpToPx(parent.context, 18f)
                addItemDecoration(EdgeSpacingDecoration(0, spacingUnit, spacingUnitDouble))
                setRecycledViewPool(recycledViewPool)
            }
        }
    }

    override fun bind(viewHolder: RecyclerView.ViewHolder, item: ListItem) {
        // Both casts assume matches accepted the item and the holder came from createViewHolder;
        // anything else throws ClassCastException.
        val vh = viewHolder as HabitsViewHolder
        val adapterData = item as IndividualHabitsItem
        val recyclerAdapter = vh.recyclerView.adapter as RecyclerDelegationAdapter
        // Diffs the items currently shown by the inner adapter against the new data, so only
        // changed rows are updated.
        val diff = HabitsDiffCallback(recyclerAdapter.getItems<ListItem>(), adapterData.data)
        recyclerAdapter.setItemsWithDiff(adapterData.data, diff, false)
        bindJob?.cancel()
        // The flow runs in the injected scope until the next bind cancels it or that scope ends.
        bindJob = vh.recyclerView.linearLayoutScrollEndFlow()
            .onEach { listener.onHabitsChanged() }
            .launchIn(coroutineScope)
    }

    /**
     * Must match the layout inflated in createViewHolder.
     */
    override fun layoutId(): Int {
        return R.layout.lite_item_nomination_individual_habits;
    }

    class HabitsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The inflated layout's root view must itself be a RecyclerView, or this cast throws.
         */
        val recyclerView = itemView as RecyclerView
    }

    class HabitsDiffCallback(
        private val oldItems: List<ListItem>,
        private val newItems: List<ListItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        /**
         * Items match only when both have the same class and are HabitSubcategory with equal ids.
         * Two loading entries never match, so DiffUtil treats them as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            return oldItem::class == newItem::class
                    && oldItem is HabitSubcategory
                    && oldItem.id == (newItem as HabitSubcategory).id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            // DiffUtil calls this only for pairs that passed areItemsTheSame, so both casts hold.
            // Data class equality ignores checked, so it is compared separately: same id and
            // fields with checked flipped counts as changed and is rebound.
            return oldItem == newItem && (oldItem as HabitSubcategory).checked == (newItem as HabitSubcategory).checked
        }
    }
}
