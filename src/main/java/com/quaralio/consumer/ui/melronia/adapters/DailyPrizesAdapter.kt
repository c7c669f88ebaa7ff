/*
 * Shows daily prize stickers in a RecyclerView, styling main prizes with pink 20sp "featured" text
 * and a crown, and others with the layout's own name style. Assigning list runs
 * PrizesChangeObserver, which passes the old and new lists to autoNotify.
 */
package com.quaralio.consumer.ui.melronia.adapters

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.common.setPrizeImage
import app.feature.common.DiffDispatcher
import app.media.getColor as color
import app.media.string
import com.quaralio.R
import com.quaralio.consumer.ui.melronia.models.DailyDrawingStickers

class DailyPrizesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DiffDispatcher{

    var list: List<DailyDrawingStickers> by PrizesChangeObserver(emptyList(), this)

    inner class PrizeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val prizeImage: AppCompatImageView = itemView.findViewById(R.id.prizeImage)
        val prizeName: AppCompatTextView = itemView.findViewById(R.id.prizeName)
        val crownImage: AppCompatImageView = itemView.findViewById(R.id.crownIv)
        // The layout's original colour and size are captured once per holder so a recycled
        // main-prize row can be restored.
        val defaultNameColors = prizeName.textColors
        val defaultNameSizePx = prizeName.textSize
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_daily_prize, parent, false)
        return PrizeViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
         with(viewHolder as PrizeViewHolder) {
             val sticker = list[position]

             prizeImage.setPrizeImage(sticker)
             if (sticker.isMainPrize) {
                 // Both colour and size are set in each branch, since a recycled holder keeps
                 // whatever the previous row applied.
                 prizeName.setTextColor(prizeName.color(R.color.hot_pink))
                 prizeName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
             } else {
                 prizeName.setTextColor(defaultNameColors)
                 // textSize reports pixels, so the saved size is restored in PX; restoring it as
                 // SP would scale it a second time.
                 prizeName.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultNameSizePx)
             }
             // A main prize shows the featured_prize string in place of its own name.
             prizeName.text = if(sticker.isMainPrize) prizeName.string(R.string.featured_prize)
             else sticker.name
             crownImage.visibility = if (sticker.isMainPrize) View.VISIBLE else View.GONE
         }
    }
}
