package app.model.feed

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.list.delegates.DelegationAdapter
import app.list.delegates.ListItem

/**
 * Swiping a row to the left deletes it: the rows whose item the predicate accepts can be swiped,
 * the others stay put. The subclass does the deleting in onSwiped.
 */
abstract class SwipeDeleteCallback(context: Context, private val predicate: (ListItem) -> Boolean) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val item = (recyclerView.adapter as? DelegationAdapter)?.getItems<ListItem>()?.getOrNull(viewHolder.absoluteAdapterPosition)
        return if (item != null && predicate(item)) super.getSwipeDirs(recyclerView, viewHolder) else 0
    }
}
