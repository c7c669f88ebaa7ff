package com.quaralio.lite_android.ui.feed

import app.dashboard.DashboardViewModel
import com.quaralio.lite_android.ui.feed.feed_details.FeedDetailsBootstrapOptions
import com.quaralio.lite_android.ui.feed.feed_details.FeedDetailsParams

/** The dashboard route FeedFragment asks for: a feed event's details by id. */
fun DashboardViewModel.openEvent(feedEventId: Long) =
    navigateToFeedDetails(FeedDetailsParams(FeedDetailsBootstrapOptions.EventId(feedEventId), null))
