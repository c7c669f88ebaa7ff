/*
 * Routes each list item to the first registered ItemDelegate whose matches returns true, and uses
 * that delegate's layoutId as the view type. getItemViewType caches the delegate under that type
 * in delegatesByViewType. Creating, binding and recycling holders then look the delegate up by
 * type, so they rely on that cache. Items live in an internal mutable list, and each set, add or
 * remove method changes it and issues the matching notify call. Delegates must be registered
 * before the first layout, and their order decides which one wins.
 */
package app.list.delegates

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

open class DelegationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private val delegates = mutableListOf<ItemDelegate>()
    private val delegatesByViewType = SparseArray<ItemDelegate>()
    private val items: MutableList<ListItem>

    var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun getItemViewType(position: Int): Int {
        // Delegates are tried in registration order, so a broad matcher added earlier hides later
        // ones. An item that no delegate matches throws here.
        val delegate = (delegates.firstOrNull { it.matches(items[position], position) })
            ?: throw (NullPointerException("Delegate for item in position $position not found"))
        // The cache is keyed by layout id, so if two delegates share a layout the one matched most
        // recently replaces the other.
        delegatesByViewType.put(delegate.layoutId(), delegate)
        return delegate.layoutId()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This lookup works only because RecyclerView asks getItemViewType for a position before
        // creating a holder of that type.
        return delegatesByViewType[viewType].createViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        return delegatesByViewType[holder.itemViewType].bind(holder, items[position])
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Payload binds let a delegate apply partial updates instead of a full rebind.
        return delegatesByViewType[holder.itemViewType].bindWithPayloads(holder, items[position], payloads)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Recycling is forwarded so a delegate can detach state it attached to that holder in
        // bind.
        delegatesByViewType[holder.itemViewType].onViewRecycled(holder)
    }

    constructor(context: Context) : super() {
        items = mutableListOf()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ListItem> getItems(): List<T> {
        return items as List<T>
    }

    fun removeItem(item: ListItem) {
        // indexOf uses equals, so only the first equal item is removed. An absent item changes
        // nothing and sends no notification.
        val index = items.indexOf(item)
        if (index >= 0) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun setItemsWithDiff(items: List<ListItem>, callback: DiffUtil.Callback, detectMoves: Boolean = true) {
        // The diff is computed from the caller's callback before the list is swapped. That
        // callback must hold its own old and new lists, because the adapter's list is replaced
        // only after the diff is done.
        val result = DiffUtil.calculateDiff(callback, detectMoves)
        this.items.clear()
        this.items.addAll(items)
        result.dispatchUpdatesTo(this)
    }

    fun setItems(items: List<ListItem>) {
        this.items.clear()
        this.items.addAll(items)
        // A full refresh rebinds every row without item animations.
        notifyDataSetChanged()
    }

    fun addItem(position: Int, item: ListItem) {
        items.add(position, item)
        notifyItemInserted(position)
    }

    fun appendItems(newItems: List<ListItem>) {
        val insertionStart = items.size
        items.addAll(newItems)
        // With 3 items and 2 appended, insertionStart is 3, so the notification covers positions 3
        // and 4.
        notifyItemRangeInserted(insertionStart, newItems.size)
    }

    fun addDelegate(delegate: ItemDelegate) {
        delegates.add(delegate)
    }

    fun addDelegates(vararg delegatesToAdd: ItemDelegate) {
        delegates.addAll(delegatesToAdd)
    }
}
