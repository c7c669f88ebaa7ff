package com.quaralio.lite_android.ext

import androidx.recyclerview.widget.RecyclerView
import com.quaralio.lite_android.ui.surprise_day.prizecollection.DorvoRaPrizeCollectionLayoutManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

//Calls event callback when the prize collection list is scrolled down enough
suspend fun ProducerScope<Unit>.surprisePrizeCollectionScrollEndFlow(
    recyclerView: RecyclerView
) {
    // Throws ClassCastException for any other layout manager.
    val layoutManager = recyclerView.layoutManager as DorvoRaPrizeCollectionLayoutManager
    // The listener offers into this scope, so its events reach this flow.
    val scrollListener = ScrollEndListener(this, layoutManager)
    recyclerView.addOnScrollListener(scrollListener)
    awaitClose {
        recyclerView.removeOnScrollListener(scrollListener)
    }
}

/** The prize collection list's scroll-end events as a flow. */
fun RecyclerView.surprisePrizeCollectionScrollEndFlow(): Flow<Unit> =
    callbackFlow { surprisePrizeCollectionScrollEndFlow(this@surprisePrizeCollectionScrollEndFlow) }
