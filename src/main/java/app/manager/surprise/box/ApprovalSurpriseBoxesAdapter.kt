/*
 * Shows a row of manager surprise-box cards inside one outer list item. Each
 * ApprovalSurpriseBoxesItem becomes a horizontal, center-snapping RecyclerView whose
 * DelegationAdapter hands every ManagerSurpriseBoxItem to ManagerSurpriseBoxAdapter. bind diffs
 * the new cards against those shown and then restores any scroll state saved on recycle. When only
 * a card's status differs, ItemDiffCallback emits ChangePayload, and ManagerSurpriseBoxAdapter
 * then refreshes just the approval area.
 */
package app.manager.surprise.box

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.delegates.DelegationAdapter
import app.list.delegates.ItemDelegate
import app.list.delegates.ListItem
import app.notification.list.model.ApprovalSurpriseBoxesItem
import app.notification.list.model.ManagerSurpriseBoxItem
import app.video.edit.style.ItemSpacing
import com.quaralio.R
import androidx.recyclerview.widget.LinearSnapHelper

class ApprovalSurpriseBoxesAdapter(
    context: Context,
    private val listener: ManagerSurpriseBoxAdapter.Listener,
    private val itemWidth: Int) : ItemDelegate(context) {
    // Scroll state of the inner list, saved on recycle and restored on the next bind
    private var savedLayoutState: Parcelable? = null
    override fun layoutId(): Int {
        return R.layout.lite_item_approval_surprise_boxes
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val viewHolder = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.lite_item_approval_surprise_boxes, parent, false))
        // Each created holder gets its own layout manager, snap helper and adapter. The fields
        // keep only the latest ones, while bind and onViewRecycled read the holder's own
        // RecyclerView.
        layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        snapHelper = LinearSnapHelper()
        val adapter = DelegationAdapter(parent.context)
        adapter.addDelegate(ManagerSurpriseBoxAdapter(parent.context, listener, itemWidth))
        this.adapter = adapter
        viewHolder.recyclerView.layoutManager = layoutManager
        viewHolder.recyclerView.adapter = this.adapter
        val margin = context.resources.getDimensionPixelSize(R.dimen.dim_20_dp)
        viewHolder.recyclerView.addItemDecoration(ItemSpacing.Edges<RecyclerView.ViewHolder>(margin))
        // LinearSnapHelper settles a fling or drag so the card nearest the list center ends up
        // centered.
        snapHelper.attachToRecyclerView(viewHolder.recyclerView)
        return viewHolder
    }

    override fun matches(item: ListItem, position: Int): Boolean {
        return item is ApprovalSurpriseBoxesItem
    }

    override fun bind(viewHolder: RecyclerView.ViewHolder, item: ListItem) {
        item as ApprovalSurpriseBoxesItem
        viewHolder as ViewHolder
        val adapter = viewHolder.recyclerView.adapter as DelegationAdapter
        // The current items are copied with toList before the swap, so the callback compares a
        // fixed snapshot of the old cards with the new list.
        adapter.setItemsWithDiff(item.surpriseBoxItems, ItemDiffCallback(adapter.getItems<ListItem>().toList(), item.surpriseBoxItems))
        // The state is applied after the new items are set and then cleared, so it serves one bind
        // only. There is a single slot, so the state from the most recently recycled holder is the
        // one used.
        savedLayoutState?.let {
            (viewHolder.recyclerView.layoutManager as LinearLayoutManager).onRestoreInstanceState(it)
        }
        savedLayoutState = null
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        viewHolder as ViewHolder
        savedLayoutState = (viewHolder.recyclerView.layoutManager as LinearLayoutManager).onSaveInstanceState()
    }

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var snapHelper: LinearSnapHelper
    private lateinit var adapter: DelegationAdapter

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.itemsRv)
    }

    class ItemDiffCallback(private val oldList: List<ListItem>, private val newList: List<ListItem>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Only two ManagerSurpriseBoxItem values with equal id count as the same card. Items
            // of any other type never match, so DiffUtil treats them as removed and inserted.
            return if (oldItem::class == newItem::class && oldItem is ManagerSurpriseBoxItem && oldItem.id == (newItem as ManagerSurpriseBoxItem).id) {
                true
            } else {
                false
            }
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return oldItem == newItem
        }

        /**
         * DiffUtil calls this only for pairs that passed areItemsTheSame but not
         * areContentsTheSame, so both casts hold. A status change returns ChangePayload; any other
         * difference attaches no payload.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val oldItem = oldList[oldItemPosition] as ManagerSurpriseBoxItem
            val newItem = newList[newItemPosition] as ManagerSurpriseBoxItem
            return if (oldItem.status != newItem.status) {
                ChangePayload
            } else {
                null
            }
        }

        /**
         * Marker that ManagerSurpriseBoxAdapter.bindWithPayloads looks for before updating only
         * the approval state.
         */
        object ChangePayload
    }
}
