package com.quaralio.lite_android.ext

import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

//Calls event callback when the pager is paged far enough
suspend fun ProducerScope<Unit>.scrollEndFlow(
    pager: ViewPager2,
    threshold: Float
) {
    val pageChangeCallback = object: ViewPager2.OnPageChangeCallback() {
        // Runs on page selection only, not while dragging between pages.
        override fun onPageSelected(position: Int) {
            val childCount = pager.childCount
            val itemCount = pager.adapter?.itemCount ?: 0
            //Nothing to do on the first page or with an empty adapter
            if (position <= 0 || itemCount == 0)
                return
            // Example: 1 child, position 8, 10 items, threshold 0.9 gives 9 >= 9, so it emits.
            if (childCount + position >= itemCount * threshold && position >= 0)
                trySend(Unit)
        }
    }
    pager.registerOnPageChangeCallback(pageChangeCallback)
    // Unregisters only when the flow is closed or cancelled.
    awaitClose{
        //Remove the registered callback
        pager.unregisterOnPageChangeCallback(pageChangeCallback)
    }
}
