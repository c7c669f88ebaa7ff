/*
 * Sends Unit on scroll, like the linear scroll-end producer, but the caller decides when. On each
 * scroll callback it passes the last visible position, first visible position, attached child
 * count and item count to thresholdCheck, in that order, and sends only when the check returns
 * true. The listener lives as long as this call suspends.
 */
package com.quaralio.lite_android.ext

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

//Calls event callback when the list is scrolled
// and the given scroll check passes
suspend fun ProducerScope<Unit>.linearLayoutScrollEndFlow(
    recyclerView: RecyclerView,
    thresholdCheck: (
        pastVisibleItems: Int,
        firstVisibleItem: Int,
        visibleItemCount: Int,
        totalItemCount: Int
    ) -> Boolean
) {
    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        ?: throw IllegalArgumentException("linearLayoutScrollEndFlow() requires LinearLayoutManager")

    val scrollListener = object: RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val lastVisiblePos = layoutManager.findLastVisibleItemPosition()
            // A value of -1 means nothing is laid out, so thresholdCheck is never called for an
            // empty or unmeasured list.
            if (lastVisiblePos == -1)
                return
            val canCollect = thresholdCheck(
                lastVisiblePos,
                layoutManager.findFirstVisibleItemPosition(),
                layoutManager.childCount,
                layoutManager.itemCount
            )
            if (!canCollect) return

            // trySend does not suspend, so the scroll callback is never blocked; if the channel
            // cannot accept the value, the event is not delivered.
            trySend(Unit)
        }
    }
    recyclerView.addOnScrollListener(scrollListener)
    awaitClose {
        recyclerView.removeOnScrollListener(scrollListener)
    }
}
