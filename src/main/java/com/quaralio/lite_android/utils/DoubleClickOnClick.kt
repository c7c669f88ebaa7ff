/*
 * Waits for the owner's timeout, then scrolls the rvFeed list in the owner's double-click host to
 * the top. The owner must also be a DoubleClickStateItem, or the cast throws.
 */
package com.quaralio.lite_android.utils

import androidx.recyclerview.widget.RecyclerView
import app.animation.ScopedTimeout
import app.ui.bindings.fastSmoothScrollToTop
import feed.navigation.DoubleClickStateItem
import com.quaralio.R
import kotlinx.coroutines.delay

class DoubleClickOnClick(private val owner: ScopedTimeout) {

    suspend operator fun invoke() {
        delay(owner.timeout)
        (owner as DoubleClickStateItem)
            .doubleClickListener
            .host
            .findViewById<RecyclerView>(R.id.rvFeed)
            ?.fastSmoothScrollToTop(5)
    }
}
