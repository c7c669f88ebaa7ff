/*
 * Renders the empty-search row for EmptySearchItemModel items, with a header that includes the
 * search query. A top margin fixed at construction is applied to every holder this delegate
 * creates. Queries longer than 10 characters are shortened before formatting.
 */
package app.list.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.quaralio.R

class EmptySearchDelegate(
    context: Context,
    private val topMargin: Int,
) : ItemDelegate(context) {
    private class EmptySearchViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView,
    ) {
        val title = this.itemView.findViewById<TextView>(R.id.title)
    }

    override fun layoutId(): Int = R.layout.lite_item_empty_search

    override fun matches(item: ListItem, position: Int): Boolean {
        return item is EmptySearchItemModel
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val holder = EmptySearchViewHolder(
            LayoutInflater.from(parent.context).inflate(layoutId(), parent, false),
        )
        // The margin is set once per holder rather than per bind because it never varies by item.
        // updateLayoutParams casts to RecyclerView.LayoutParams, which the inflated view gets from
        // its RecyclerView parent.
        holder.itemView.updateLayoutParams<RecyclerView.LayoutParams> {
            topMargin = this@EmptySearchDelegate.topMargin
        }
        return holder
    }

    override fun bind(viewHolder: RecyclerView.ViewHolder, item: ListItem) {
        val model = item as EmptySearchItemModel
        val holder = viewHolder as EmptySearchViewHolder
        // For example, the query "restaurants near" (16 characters) is shown as "restaurant…". A
        // query of exactly 10 characters is shown unchanged.
        if (model.searchQuery.length > 10) {
            val shortSearchQuery = model.searchQuery.substring(startIndex = 0, endIndex = 10) + "…"
            holder.title.text = context.getString(R.string.lite_empty_search_header_w_query, shortSearchQuery)
        } else {
            holder.title.text = context.getString(R.string.lite_empty_search_header_w_query, model.searchQuery)
        }
    }
}
