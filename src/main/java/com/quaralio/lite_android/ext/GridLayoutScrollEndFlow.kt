/*
 * Emits Unit into the producer's channel whenever a grid RecyclerView is scrolled near its end. On
 * each scroll callback, a listener compares the attached child count plus the last visible
 * position against threshold times the item count. The function then suspends until the scope
 * closes, and detaches the listener at that point.
 */
package com.quaralio.lite_android.ext

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

//Calls event callback when the grid list is scrolled down enough
suspend fun ProducerScope<Unit>.gridLayoutScrollEndFlow(
    recyclerView: RecyclerView,
    threshold: Float
) {
    // Throws if the layout manager is missing or is not a GridLayoutManager, before any listener
    // is added.
    val layoutManager = recyclerView.layoutManager as GridLayoutManager

    val scrollListener = object: RecyclerView.OnScrollListener(){
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val visibleItemCount: Int = layoutManager.childCount
            val totalItemCount: Int = layoutManager.itemCount
            val pastVisibleItems = layoutManager.findLastVisibleItemPosition()
            // -1 means no item is laid out, so an empty list never sends.
            if (pastVisibleItems == -1) return
            if (visibleItemCount + pastVisibleItems >= totalItemCount * threshold && pastVisibleItems >= 0) {
                trySend(Unit)
            }
        }
    }
    recyclerView.addOnScrollListener(scrollListener)
    awaitClose {
        recyclerView.removeOnScrollListener(scrollListener)
    }
}
