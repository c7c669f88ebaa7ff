/*
 * Reloads the feed data through the view model whenever a refresh request arrives; the value
 * itself carries nothing.
 */
package com.quaralio.lite_android.ui.feed

import kotlin.jvm.internal.Lambda

class RefreshRequestObserver(@JvmField val fragment: FeedFragment) : Lambda<Unit>(1), Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        fragment.feedViewModel.refreshData()
    }
}
