/*
 * Emits Unit into the producer's channel whenever a RecyclerView with a LinearLayoutManager is
 * scrolled close to its end. The layout manager is captured once, so swapping it later does not
 * affect this listener. The function suspends in awaitClose until the scope ends, then removes the
 * listener.
 */
package com.quaralio.lite_android.ext

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

//Calls event callback when the list is scrolled down enough
suspend fun ProducerScope<Unit>.linearLayoutScrollEndFlow(
    recyclerView: RecyclerView,
    threshold: Float
) {
    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        ?: throw IllegalArgumentException("linearLayoutScrollEndFlow() requires LinearLayoutManager")

    val scrollListener = object: RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val lastVisiblePos = layoutManager.findLastVisibleItemPosition()
            if (lastVisiblePos == -1)
                return

            val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            // With threshold 0.8 and 50 items, 6 children plus last position 34 gives 40, which
            // reaches 40, so Unit is sent; this repeats on every further scroll callback.
            if (
                visibleItemCount + lastVisiblePos >= totalItemCount * threshold &&
                lastVisiblePos >= 0
            ) {
                trySend(Unit)
            }
        }
    }
    recyclerView.addOnScrollListener(scrollListener)
    awaitClose {
        recyclerView.removeOnScrollListener(scrollListener)
    }
}
