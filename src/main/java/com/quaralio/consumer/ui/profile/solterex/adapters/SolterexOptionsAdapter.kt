/*
 * Lists option variants in a RecyclerView, each row showing a preview image loaded through Glide.
 * Assigning `options` diffs the old list against the new one and dispatches change notifications
 * through `autoNotify` with the payload "PAYLOAD". Tapping a row that is not selected reports that
 * row's key and value through the constructor callback.
 */
package com.quaralio.consumer.ui.profile.solterex.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.common.autoNotify
import app.common.onItemClick
import app.feature.common.DiffDispatcher
import app.profile.solterex2.SolterexUrlBuilder
import app.solterex.pager.OptionImageRequestListener
import app.solterex.pager.OptionMap
import app.media.setVisibility
import com.bumptech.glide.Glide
import com.quaralio.R
import com.quaralio.consumer.ui.view.LoadingView
import kotlin.properties.Delegates

class SolterexOptionsAdapter(
    private val onOptionSelected: (key: String, value: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DiffDispatcher {
    /**
     * The compare lambda looks only at `optValue`, so two items with equal values are matched even
     * when their other fields differ.
     */
    var options: List<OptionMap> by Delegates.observable(emptyList<OptionMap>()) { _, old, new ->
        diffAndDispatch(this, old, new, "PAYLOAD") { oldItem, newItem ->
            oldItem.optValue == newItem.optValue
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as OptionViewHolder
        val option = options[position]
        holder.apply {
            // For example, row 3 with key "nose" gets the tag "3 nose".
            previewImage.tag = "$adapterPosition ${option.optionKey}"
            itemView.apply {
                isSelected = option.isSelected
            }
            // Recycled views may still have a load running from an earlier row, so clearing it
            // first stops an old image from landing in this row.
            Glide.with(itemView.context)
                .clear(previewImage)

            // -1 shows the cancel icon instead of a preview image
            when (option.optValue) {
                -1 -> {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.cancelButton)
                        .setVisibility(true)
                    holder.itemView.findViewById<AppCompatImageView>(R.id.placeholder)
                        .setVisibility(false)
                    holder.itemView.findViewById<LoadingView>(R.id.loadingView)
                        .setVisibility(false)

                }
                else -> {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.cancelButton)
                        .setVisibility(false)
                    holder.itemView.findViewById<AppCompatImageView>(R.id.placeholder)
                        .setVisibility(false)
                    holder.itemView.findViewById<LoadingView>(R.id.loadingView)
                        .run {
                            setVisibility(true)
                            rotateAnimator?.cancel()
                            rotateAnimator?.start()
                        }


                    // Map `+` replaces an existing entry with the same key, so the preview shows
                    // this option's value. For example, a map with nose=2 and an option nose=5
                    // yields nose=5. Body, outfit and breast render as "body" and every other key
                    // as "head". The last argument is 1 only for "nose".
                    Glide.with(holder.itemView.context)
                        .load(
                            SolterexUrlBuilder.buildUrl(
                                option.map + mapOf(option.optionKey to option.optValue),
                                // body-related options are previewed on the body, the rest on the head
                                when(option.optionKey){
                                    "body", "outfit", "breast" -> "body"
                                    else -> "head"
                                },
                                if(option.optionKey == "nose") 1 else 0
                            )
                        )
                        .listener(
                            OptionImageRequestListener(holder)
                        )
                        .into(holder.previewImage)


                }
            }

        }

    }

    /**
     * `attachToRoot` is false because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(itemLayoutRes, parent, false)
        return OptionViewHolder(view)
    }

    override fun getItemCount(): Int = options.size

    inner class OptionViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        internal val previewImage = view.findViewById<AppCompatImageView>(R.id.solterexPreviewWithOptionIv)

        init {
            // `isSelected` is set during bind, so tapping the selected row does nothing and the
            // callback fires only on a change of choice.
            onItemClick(itemView) { position ->
                if (!itemView.isSelected) {
                    // The position comes from `onItemClick` and indexes the current `options`
                    // list.
                    val option = options[position]
                    onOptionSelected(option.optionKey, option.optValue)
                }
            }

        }
    }

    companion object {
        val itemLayoutRes: Int = R.layout.item_solterex_option
    }

    override fun <T> diffAndDispatch(
        adapter: RecyclerView.Adapter<*>,
        old: List<T>,
        new: List<T>,
        payload: Any?,
        compare: (a: T, b: T) -> Boolean
    ) {
        // Whatever `autoNotify` calls on the adapter is the only way list changes reach the
        // RecyclerView.
        adapter.autoNotify(old, new, payload, compare)
    }
}
