/*
 * Shows a list of Winner rows, each bound to a TopWinnerView through bindWinner. Assigning data
 * goes through DataObserver: once the new list is stored, it hands the old and new lists to
 * diffAndDispatch, which forwards them to autoNotify with the PAYLOAD payload. Taps on a row's
 * transformView report the winner's feed instance id to the PageCallback.
 */
package com.quaralio.consumer.ui.melronia.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.autoNotify
import app.feature.common.DiffDispatcher
import app.common.onItemClick
import app.ui.drawing.PageCallback
import com.quaralio.R
import com.quaralio.consumer.ui.melronia.models.Winner
import com.quaralio.consumer.ui.view.melronia.TopWinnerView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class TopWinnersAdapter(
    val leaderBoardClickListener: PageCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DiffDispatcher {
    companion object {
        val layoutRes = R.layout.item_top_winner
    }

    /**
     * ObservableProperty stores the new list before afterChange runs, so getItemCount already
     * reports the new size when the change is dispatched.
     */
    private val dataDelegate = DataObserver(listOf<Winner>(), listOf(), this)
    var data: List<Winner> by dataDelegate

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TopWinnersViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false) as TopWinnerView)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TopWinnersViewHolder
        val winner = data[position]
        holder.view.bindWinner(winner, true)
    }

    /**
     * Works on whichever adapter it is given; DataObserver passes this adapter along with an id
     * comparison.
     */
    override fun <T> diffAndDispatch(
        adapter: RecyclerView.Adapter<*>,
        old: List<T>,
        new: List<T>,
        payload: Any?,
        compare: (T, T) -> Boolean
    ) {
        adapter.autoNotify(old, new, payload, compare)
    }

    private class DataObserver(
        val capture: Any,
        initialValue: List<Winner>,
        val adapter: TopWinnersAdapter
    ) : ObservableProperty<List<Winner>>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: List<Winner>, newValue: List<Winner>) {
            // Winners are matched by id when dispatching the changes
            adapter.diffAndDispatch(adapter, oldValue, newValue, "PAYLOAD") { old, new -> old.id == new.id }
        }
    }

    inner class TopWinnersViewHolder(val view: TopWinnerView) : RecyclerView.ViewHolder(view) {
        val rootView = view.findViewById<View>(R.id.transformView)

        init {
            view.leaderBoardClickListener = leaderBoardClickListener

            // The tap target is transformView rather than the whole row, and the position indexes
            // data at tap time, reporting the feed instance id rather than the winner's own id.
            onItemClick(rootView) { adapterPosition ->
                leaderBoardClickListener.onSelected(data[adapterPosition].feedInstance.id)
            }
        }
    }
}
