/*
 * RecyclerView adapter that lists share items and reports the tapped one to the listener given at
 * construction. Assigning shareProviders diffs the old list against the new one. The view type is
 * itself a layout resource id, so getItemViewType decides the layout and onCreateViewHolder
 * inflates it directly. shareDestination only affects icons during binding, so changing it alone
 * does not refresh rows that are already bound.
 */
package com.quaralio.consumer.ui.video.share.share_to

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.quaralio.R
import app.feature.common.DiffDispatcher
import app.common.autoNotify as dispatchDiff
import app.common.onItemClick
import com.quaralio.consumer.ui.video.share.ShareDestination
import video.share.provider.ShareItem
import video.share.provider.ShareProvider
import kotlin.properties.Delegates

class ShareToAdapter(private val onProviderSelectedListener: (ShareItem) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DiffDispatcher {

    var shareDestination: ShareDestination = ShareDestination.EMPTY

    /**
     * Each assignment passes both lists to autoNotify, which treats items with equal ids as the
     * same entry.
     */
    var shareProviders: List<ShareItem> by Delegates.observable(emptyList()) { _, old, new ->
        autoNotify(old, new, "PAYLOAD") { oldShare, newShare -> oldShare.id == newShare.id }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val shareProvider = shareProviders[position]
        with(holder as ShareItemViewHolder) {
            titleView.text = itemView.context.getString(shareProvider.title)
            // resolveIcon receives a predicate that is true when this item's id equals the current
            // shareDestination.
            iconView.setImageResource(shareProvider.resolveIcon { shareProvider.id == shareDestination })
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ShareItemViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    /**
     * The imported function is aliased to dispatchDiff so that this call reaches the library
     * function instead of recursing into this override.
     */
    override fun <T> RecyclerView.Adapter<*>.autoNotify(old: List<T>, new: List<T>, payload: Any?, compare: (T, T) -> Boolean) = this.dispatchDiff(old, new, payload, compare)

    override fun getItemCount(): Int = shareProviders.size

    override fun getItemViewType(position: Int): Int {
        // ShareProvider items get the action layout, and every other item gets the selectable
        // provider layout.
        return if (shareProviders[position] is ShareProvider) actionLayoutRes else itemLayoutRes
    }

    inner class ShareItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: AppCompatTextView = itemView.findViewById(R.id.titleTv)
        val iconView: ImageView = itemView.findViewById(R.id.iconIv)

        init {
            // The item is looked up by position when the click happens, so it reflects the current
            // list.
            onItemClick(itemView) { onProviderSelectedListener(shareProviders[it]) }
        }
    }

    companion object {
        private val itemLayoutRes = R.layout.item_shared_provider_selectable
        private val actionLayoutRes = R.layout.view_share_action

    }
}
