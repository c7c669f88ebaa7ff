/*
 * Shows prize options as selectable cards in a RecyclerView, each with a sticker image, a name and
 * a select label. The owner assigns list, and the observable delegate forwards every change to
 * autoNotify. onBindViewHolder styles each card from the item's isSelected flag. A tap on an
 * unselected card reports that item through onSelectedPrize. The adapter never changes selection
 * itself, so a new selection only appears after the owner assigns a new list.
 */
package com.quaralio.consumer.ui.video.send.customize.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.card.MaterialCardView
import com.quaralio.R
import app.feature.common.DiffDispatcher
import app.common.autoNotify
import app.common.onClick
import app.prize.options.PrizeOption
import kotlin.properties.Delegates

class GiftsAdapter(
    private val onSelectedPrize: (PrizeOption) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DiffDispatcher {

    /**
     * Every assignment hands the previous and new lists to autoNotify, and rows count as the same
     * item when their ids match.
     */
    var list: List<PrizeOption> by Delegates.observable(emptyList<PrizeOption>()) { _, oldList, newList ->
        autoNotify(oldList, newList, "PAYLOAD") { o, n -> o.id == n.id }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_surprise_gift, parent, false)
        return GiftViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GiftViewHolder).apply {
            val item = list[position]
            itemView.isSelected = item.isSelected
            // A selected card is made non-clickable so the chosen prize can't be picked again, and
            // the click guard below checks the same state.
            card.isClickable = !item.isSelected
            val sticker = item.sticker
            val imageUrl = sticker?.imageUrl
            if (imageUrl != null) {
                val imageLoader = Coil.imageLoader(prizeImageIv.context)
                val request = ImageRequest.Builder(prizeImageIv.context)
                    .data(imageUrl)
                    .target(prizeImageIv)
                    .build()
                imageLoader.enqueue(request)
            } else {
                // Clearing the image keeps a recycled holder from showing the previous row's
                // sticker when this item has none.
                prizeImageIv.setImageDrawable(null)
            }
            prizeNameTv.text = sticker?.name ?: ""
            card.background = itemView.context.getDrawable(
                if (item.isSelected) R.drawable.bg_prize_selected else R.drawable.bg_prize_unselected
            )
            selectBtn.text = itemView.context.getString(
                if (item.isSelected) R.string.selected_prize else R.string.select
            )
        }
    }

    inner class GiftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val prizeImageIv = itemView.findViewById<AppCompatImageView>(R.id.prizeImage)
        val prizeNameTv = itemView.findViewById<AppCompatTextView>(R.id.prizeName)

        val card = itemView.findViewById<MaterialCardView>(R.id.transformView)
        val selectBtn = itemView.findViewById<AppCompatTextView>(R.id.selectBtn)

        init {
            onClick(card) { position ->
                if (!selectBtn.isSelected) {
                    onSelectedPrize(list[position])
                }
            }
        }
    }
}
