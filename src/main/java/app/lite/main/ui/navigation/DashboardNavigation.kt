package app.lite.main.ui.navigation

import androidx.navigation.fragment.FragmentNavigator
import app.dashboard.DashboardViewModel
import com.quaralio.lite_android.ui.feed.feed_details.FeedDetailsParams

/** Opens a feed event's details from the dashboard, with the shared element's extras when a row gives them. */
fun DashboardViewModel.navigateToFeedDetailsWithExtras(params: FeedDetailsParams, extras: FragmentNavigator.Extras? = null) =
    navigateToFeedDetails(params, extras)
