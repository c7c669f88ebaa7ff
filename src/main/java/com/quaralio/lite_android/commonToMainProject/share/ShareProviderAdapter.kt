/*
 * Shows share options as a list and reports the tapped one to the constructor callback. Assigning
 * shareProviders diffs the old list against the new one by id. The view type picked per row is the
 * layout resource itself, so onCreateViewHolder inflates it without any mapping. Each holder reads
 * shareProviders at click time, so a click resolves against the current list.
 */
package com.quaralio.lite_android.commonToMainProject.share

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.common.autoNotify
import app.share.ShareOption
import app.share.ShareProvider
import app.ui.bindings.onClick
import com.quaralio.R
import kotlin.properties.Delegates

internal class ShareProviderAdapter(
    private val onProviderSelectedListener: (ShareOption) -> Unit
) : RecyclerView.Adapter<ShareProviderAdapter.ShareItemViewHolder>() {

    // Changes are dispatched to the adapter; items with the same id are treated as the same item
    var shareProviders: List<ShareOption> by Delegates.observable(emptyList()) { _, old, new ->
        autoNotify(old, new, "PAYLOAD") { oldItem, newItem -> oldItem.id == newItem.id }
    }

    /**
     * Read only when a row binds. Assigning it sends no notification, so rows already on screen
     * keep their icon until they are bound again.
     */
    var destination: ShareDestination = ShareDestination.EMPTY

    override fun onBindViewHolder(holder: ShareItemViewHolder, position: Int) {
        val shareOption = shareProviders[position]
        holder.titleView.text = holder.itemView.context.getString(shareOption.title)
        // The lambda tells getIcon whether this option is the current destination.
        holder.iconView.setImageResource(shareOption.getIcon {
            shareOption.id == destination
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return ShareItemViewHolder(view)
    }

    override fun getItemCount(): Int = shareProviders.size

    /**
     * For example, a ShareProvider row gets lite_item_shared_provider, and any other ShareOption
     * gets the selectable layout.
     */
    override fun getItemViewType(position: Int): Int =
        if (shareProviders[position] is ShareProvider) R.layout.lite_item_shared_provider
        else R.layout.lite_item_shared_provider_selectable

    inner class ShareItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: AppCompatTextView = itemView.findViewById(R.id.titleTv)
        val iconView: ImageView = itemView.findViewById(R.id.iconIv)

        init {
            // The click listener receives the position of the clicked item
            onClick(itemView) { position ->
                onProviderSelectedListener(shareProviders[position])
            }
        }
    }
}
