package com.quaralio.lite_android.ui.feed

import com.quaralio.lite_android.io.model.feed.FeedEvent
import kotlin.jvm.internal.Lambda

class ChangedFeedEventObserver(@JvmField val fragment: FeedFragment) : Lambda<Unit>(1), Function1<FeedEvent, Unit> {

    override fun invoke(feedEvent: FeedEvent) {
        val feedViewModel = fragment.feedViewModel
        // Hands the changed event to the page data source through UpdateItemEventFunction.
        feedViewModel.pageDataSource.mapItems(UpdateItemEventFunction(feedEvent))
    }
}
