/*
 * Asks the fragment's view model to reload the feed data each time it is invoked.
 */
package com.quaralio.lite_android.ui.feed

import kotlin.jvm.internal.Lambda

class SwipeRefreshHandler(@JvmField val fragment: FeedFragment) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        fragment.feedViewModel.refreshData()
    }
}
