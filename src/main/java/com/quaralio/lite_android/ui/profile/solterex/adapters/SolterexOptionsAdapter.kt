/*
 * Shows a list of options as selectable image tiles and reports a tap on an unselected tile
 * through the constructor callback, passing the option's key and value. Assigning options triggers
 * autoNotify with the old and new lists, matching items by optValue through OptionIdComparator.
 * Binding marks the tile selected from the option itself. It then loads either a fixed drawable
 * for value -1 or the image at the option's resolved path.
 */
package com.quaralio.lite_android.ui.profile.solterex.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.common.autoNotify
import app.solterex.categories.OptionMap
import app.core.common.loadImage
import app.ui.bindings.onClick
import com.quaralio.R
import com.quaralio.lite_android.ui.view.core.profile.solterex.SquareImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import kotlin.properties.Delegates

class SolterexOptionsAdapter(
    private val onOptionSelected: (categoryKey: String, optionIndex: Int) -> Unit
) : RecyclerView.Adapter<SolterexOptionsAdapter.OptionViewHolder>() {

    /**
     * Each assignment hands the replaced list and the new list to autoNotify, together with the
     * "PAYLOAD" marker and the optValue comparator.
     */
    var options: List<OptionMap> by Delegates.observable(emptyList()) { _, old, new ->
        autoNotify(old, new, "PAYLOAD", OptionIdComparator)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OptionViewHolder(
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
    )

    override fun getItemCount() = options.size

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = options[position]
        // The tag joins the holder's adapter position and the option key with a space, so position
        // 3 with key k gives "3 k".
        holder.previewImage.tag = "${holder.adapterPosition} ${option.optionKey}"
        holder.itemView.isSelected = option.isSelected()
        when (option.optValue) {
            -1 -> {
                val drawable = holder.previewImage.context.getDrawable(R.drawable.lite_ic_not_interested)

                // the drawable itself is the request's model, kept out of the disk cache
                Glide.with(holder.previewImage).load(drawable)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(holder.previewImage)
            }
            else -> holder.previewImage.loadImage(option.resolvePath())
        }
    }

    inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val previewImage: SquareImageView = view.findViewById(R.id.solterexPreviewWithOptionIv)

        init {
            // Clicks on an already selected tile are ignored, so the callback fires only when the
            // choice changes. The position passed by onClick indexes the current options list.
            onClick(itemView) { position ->
                if (itemView.isSelected.not()) options[position].let { option ->
                    onOptionSelected(option.optionKey, option.optValue)
                }
            }
        }
    }

    companion object {
        @LayoutRes
        private val layoutRes = R.layout.lite_item_solterex_option
    }
}
