/*
 * Shows a loading spinner as a list item for LoadingItemModel entries. The spinner takes the given
 * width and fills the parent's height.
 */
package app.nomination.create.habits

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.list.delegates.ItemDelegate
import app.list.delegates.ListItem
import app.list.delegates.LoadingItemModel
import com.quaralio.R

class LoadingDelegate (
context: Context,
private val itemWidth: Int,
): ItemDelegate(context) {

override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    return LoadingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.lite_item_spinner_loading, parent, false))
        .apply {
            // Width and height are replaced after inflation, so the XML sizes of the spinner
            // layout have no effect here.
            itemView.layoutParams = (itemView.layoutParams as ViewGroup.LayoutParams).apply {
                width = itemWidth
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
}

@LayoutRes
override fun layoutId(): Int {
    return R.layout.lite_item_spinner_loading
}

override fun matches(item: ListItem, position: Int): Boolean =
    item is LoadingItemModel

/**
 * Left empty because a loading item carries no data to show.
 */
override fun bind(holder: RecyclerView.ViewHolder, item: ListItem) {
}

/**
 * Holds only its view; there are no sub-views to look up.
 */
class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
