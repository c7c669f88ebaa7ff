/*
 * Shows sticker streaks in a RecyclerView with two kinds of row. Items flagged streakMissing get a
 * row that hosts a nested horizontal filter list, and all other items get a sticker card. Each
 * holder's bind reads one VelreTiaItem, and taps on a card or its action button go to the
 * listener. Filter picks reach the listener through the shared filterAdapter. DiffCallback reads
 * the current items as the old list, so its diff must be computed before items is replaced.
 */
package com.quaralio.lite_android.ui.velretia.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.orZero as countOf
import app.core.common.loadImage
import app.manager.VelreTiaItem
import app.sticker.chest.list.StickerFilterAdapter
import app.core.common.ui.setClickAction
import com.google.android.material.button.MaterialButton
import com.quaralio.R
import com.quaralio.lite_android.io.model.sticker_chest.StickerStreaks
import com.quaralio.lite_android.io.response.sticker_chest.StickerStreakStatus

class StickerListAdapter(context: Context, val listener : StickerListener) :
  RecyclerView.Adapter<StickerListAdapter.BaseStickerHolder>() {

  /**
   * Changing this list does not refresh any rows by itself, so callers must notify the adapter or
   * dispatch a DiffCallback result afterwards.
   */
  val items = mutableListOf<VelreTiaItem>()
  /**
   * One filter adapter is created per list adapter and handed to every filter row, so its state
   * survives rebinds and recycling.
   */
  val filterAdapter = StickerFilterAdapter { filter -> listener.onFilterChanged(filter) }

  interface StickerListener {
    fun onActionClick(sticker: StickerStreaks)
    fun onStickerClick(sticker: StickerStreaks)
    fun onFilterChanged(filter: String)
  }

  // Layout ids double as view types
  override fun getItemViewType(position: Int): Int {
    // onCreateViewHolder matches these exact ids, and any other view type falls through to the
    // sticker card.
    return if (items[position].streakMissing) R.layout.lite_item_sticker_filter_list else R.layout.lite_item_sticker_chest
  }

  override fun onBindViewHolder(holder: BaseStickerHolder, position: Int) {
    holder.bind(items[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseStickerHolder {
    return if (viewType == R.layout.lite_item_sticker_filter_list) {
      FilterHolder(LayoutInflater.from(parent.context).inflate(R.layout.lite_item_sticker_filter_list, parent, false))
    } else {
      StickerHolder(LayoutInflater.from(parent.context).inflate(R.layout.lite_item_sticker_chest, parent, false))
    }
  }

  override fun getItemCount(): Int = items.size

  abstract class BaseStickerHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: VelreTiaItem)
  }

  inner class StickerHolder(itemView : View) : BaseStickerHolder(itemView) {
    override fun bind(item: VelreTiaItem) {
      // Items without a streak return here, before any view is touched.
      val streak = item.streak ?: return
      // All three images are reset to full opacity first, because a recycled view may still hold
      // 0.5 from an earlier bind.
      itemView.findViewById<ImageView>(R.id.sticker1).alpha = 1f
      itemView.findViewById<ImageView>(R.id.sticker2).alpha = 1f
      itemView.findViewById<ImageView>(R.id.sticker3).alpha = 1f
      val usersStickers = streak.usersStickers
      // The action button is hidden only for ACTIVE streaks and shown for every other state.
      itemView.findViewById<MaterialButton>(R.id.sticker_action).visibility = if(streak.state == StickerStreakStatus.ACTIVE) View.GONE else View.VISIBLE
      val sticker1 = usersStickers?.firstOrNull()?.sticker
      itemView.findViewById<TextView>(R.id.sticker_title).text = sticker1?.name
      itemView.findViewById<ImageView>(R.id.sticker1).loadImage(sticker1?.imageUrl)
      // A null list counts as size zero here. With one sticker, slots two and three both repeat
      // the first image at half opacity. With two stickers, only slot three is dimmed.
      if (usersStickers?.size.countOf() > 1) {
        val sticker2 = usersStickers?.get(1)?.sticker
        itemView.findViewById<ImageView>(R.id.sticker2).loadImage(sticker2?.imageUrl)
      } else {
        itemView.findViewById<ImageView>(R.id.sticker2).loadImage(sticker1?.imageUrl)
        itemView.findViewById<ImageView>(R.id.sticker2).alpha = .5f
      }

      // This tests for exactly three stickers. A list of four takes the else branch, so slot three
      // shows a faded first sticker.
      if (usersStickers?.size == 3) {
        val sticker3 = usersStickers[2].sticker
        itemView.findViewById<ImageView>(R.id.sticker3).loadImage(sticker3?.imageUrl)
      } else {
        itemView.findViewById<ImageView>(R.id.sticker3).loadImage(sticker1?.imageUrl)
        itemView.findViewById<ImageView>(R.id.sticker3).alpha = .5f
      }
      // The first match wins. COLLECTED gives claim, then a non-null claim URL gives view code,
      // and anything else gives contact manager.
      itemView.findViewById<Button>(R.id.sticker_action).text =
        itemView.context.getString(
          when {
            streak.state == StickerStreakStatus.COLLECTED -> R.string.lite_sticker_chest_claim
            streak.prizeInstance?.claimUrl != null -> R.string.lite_sticker_chest_view_code
            else -> R.string.lite_sticker_chest_contact_manager
          }
        )
      // The click handlers are set again on every bind, so each one captures the streak currently
      // shown in this row.
      itemView.findViewById<MaterialButton>(R.id.sticker_action).setClickAction { listener.onActionClick(streak) }
      itemView.findViewById<ConstraintLayout>(R.id.sticker_root_container).setClickAction { listener.onStickerClick(streak) }
    }
  }

  inner class FilterHolder(itemView : View) : BaseStickerHolder(itemView) {
    override fun bind(item: VelreTiaItem) {
      // The layout manager and adapter are set only when they are missing, so rebinding the same
      // filter row keeps what is already attached.
      if (itemView.findViewById<RecyclerView>(R.id.sticker_filters).layoutManager == null) {
        itemView.findViewById<RecyclerView>(R.id.sticker_filters).layoutManager =
          LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
      }
      if (itemView.findViewById<RecyclerView>(R.id.sticker_filters).adapter == null) {
        itemView.findViewById<RecyclerView>(R.id.sticker_filters).adapter =
          filterAdapter
      }
    }
  }

  inner class DiffCallback(private val newItems: List<VelreTiaItem>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = items.size

    override fun getNewListSize(): Int = newItems.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      // Only the fields the card draws are compared: state, prize id, prize instance id, sticker
      // count and the first sticker's ids and image. A change that touches only the second or
      // third sticker counts as unchanged content.
      return newItems[newItemPosition].streak?.state == items[oldItemPosition].streak?.state
              && newItems[newItemPosition].streak?.prize?.id == items[oldItemPosition].streak?.prize?.id
              && newItems[newItemPosition].streak?.prizeInstance?.id == items[oldItemPosition].streak?.prizeInstance?.id
              && newItems[newItemPosition].streak?.usersStickers?.size == items[oldItemPosition].streak?.usersStickers?.size
              && newItems[newItemPosition].streak?.usersStickers?.firstOrNull()?.id == items[oldItemPosition].streak?.usersStickers?.firstOrNull()?.id
              && newItems[newItemPosition].streak?.usersStickers?.firstOrNull()?.sticker?.id == items[oldItemPosition].streak?.usersStickers?.firstOrNull()?.sticker?.id
              && newItems[newItemPosition].streak?.usersStickers?.firstOrNull()?.sticker?.imageUrl == items[oldItemPosition].streak?.usersStickers?.firstOrNull()?.sticker?.imageUrl
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      // A missing streak maps to -1, so any two streakless items, such as filter rows, are treated
      // as the same item.
      return (newItems[newItemPosition].streak?.id ?: -1L) == (items[oldItemPosition].streak?.id ?: -1L)
    }
  }
}
