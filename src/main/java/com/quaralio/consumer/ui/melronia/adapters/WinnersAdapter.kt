/*
 * Shows a list of Winner items, each in an inflated WinnerView, and reports taps to a
 * PageCallback. Assigning data runs DataObserver, which passes the old and new lists to autoNotify
 * with a comparator that matches items by id. Each holder passes the callback into its view and
 * sends the tapped winner's feedInstance id to onSelected.
 */
package com.quaralio.consumer.ui.melronia.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.autoNotify
import app.common.onItemClick
import app.feature.common.DiffDispatcher
import app.ui.drawing.PageCallback
import com.quaralio.R
import com.quaralio.consumer.ui.melronia.models.Winner
import com.quaralio.consumer.ui.view.melronia.WinnerView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class WinnersAdapter(
    private val leaderBoardClickListener: PageCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DiffDispatcher {

    /**
     * Every assignment runs afterChange, even when the new list equals the old one.
     */
    var data: List<Winner> by DataObserver(emptyList(), this)

    class DataObserver(initialValue: List<Winner>, private val adapter: WinnersAdapter) : ObservableProperty<List<Winner>>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: List<Winner>, newValue: List<Winner>) {
            adapter.autoNotify(oldValue, newValue, payload = "PAYLOAD", WinnerComparator)
        }
    }

    private companion object {
        /**
         * Two winners count as the same item when their ids are equal, whatever their other fields
         * hold.
         */
        private val WinnerComparator: (a: Winner, b: Winner) -> Boolean = { a, b -> a.id == b.id }
        val itemLayoutId = R.layout.item_winner
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds only because onCreateViewHolder creates nothing but WinnersViewHolder.
        holder as WinnersViewHolder

        data[position].let(holder.winnerView::bindWinner)
    }

    /**
     * The layout is inflated without attaching it so RecyclerView can attach it itself, and its
     * root must be a WinnerView or the cast throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LayoutInflater.from(parent.context).inflate(itemLayoutId, parent, false)
            .let { it as WinnerView }.let(::WinnersViewHolder)

    override fun getItemCount() = data.size

    inner class WinnersViewHolder(val winnerView: WinnerView) : RecyclerView.ViewHolder(winnerView) {
        init {
            winnerView.leaderBoardClickListener = leaderBoardClickListener
            // The lambda reads data when the tap happens, so it uses the current list, not the
            // list present when the holder was created.
            onItemClick(winnerView) { pos ->
                leaderBoardClickListener.onSelected(data[pos].feedInstance.id)
            }
        }
    }
}
