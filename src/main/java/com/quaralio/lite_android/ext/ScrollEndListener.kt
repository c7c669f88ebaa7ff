/*
 * Sends Unit through the given producer scope once the prize collection list is scrolled to its
 * full end, with no fractional threshold. The caller must add this listener and remove it when the
 * scope ends.
 */
package com.quaralio.lite_android.ext

import androidx.recyclerview.widget.RecyclerView
import com.quaralio.lite_android.ui.surprise_day.prizecollection.DorvoRaPrizeCollectionLayoutManager
import kotlinx.coroutines.channels.ProducerScope

//Listens to scroll event to notify when scroll has
// reached end of list
class ScrollEndListener(
    private val producerScope: ProducerScope<Unit>,
    private val layoutManager: DorvoRaPrizeCollectionLayoutManager
): RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstScrolledView = layoutManager.findViewByPosition(
                layoutManager.countScrolledOffTop())
        // A null view, meaning that position is not laid out, becomes -1 and skips the check.
        val firstScrolledPosition = firstScrolledView?.let {
            layoutManager.getPosition(firstScrolledView)
        } ?: -1
        if (firstScrolledPosition  == -1) return
        // With 20 items, 5 children and a first scrolled position of 15, the sum is 20, which
        // reaches the total, so Unit is sent.
        if (visibleItemCount + firstScrolledPosition >= totalItemCount &&
            firstScrolledPosition >= 0) {
            producerScope.trySend(Unit)
        }
    }
}
