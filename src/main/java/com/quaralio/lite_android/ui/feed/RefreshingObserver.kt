/*
 * Shows or hides the feed's pull-to-refresh indicator to match the received flag.
 */
package com.quaralio.lite_android.ui.feed

import com.quaralio.R
import com.quaralio.lite_android.ui.view.util.LiteSurpriseSwipeRefreshLayout
import kotlin.jvm.internal.Lambda

class RefreshingObserver(@JvmField val fragment: FeedFragment) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(isRefreshing: Boolean) {
        // requireView throws IllegalStateException when the fragment has no view, so this must
        // only run while the view exists.
        val layout = fragment.requireView().findViewById(R.id.feedRefresh) as LiteSurpriseSwipeRefreshLayout
        layout.setRefreshing(isRefreshing, true)
    }
}
