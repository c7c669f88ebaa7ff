package com.quaralio.lite_android.ui.feed

import app.dashboard.DashboardViewModel
import com.quaralio.lite_android.ui.feed.feed_details.FeedDetailsBootstrapOptions
import com.quaralio.lite_android.ui.feed.feed_details.FeedDetailsParams
import com.quaralio.lite_android.ui.view.core.BottomNavigationAction

/** The dashboard routes FeedFragment asks for: a feed event's details by id, the nominations tab. */
fun DashboardViewModel.openEvent(feedEventId: Long) =
    navigateToFeedDetails(FeedDetailsParams(FeedDetailsBootstrapOptions.EventId(feedEventId), null))

fun DashboardViewModel.openNomination(unit: Unit) = navigateToTab(BottomNavigationAction.NOMINATES.buttonId, true)
