package com.quaralio.lite_android.ui.feed

import androidx.navigation.fragment.FragmentNavigator
import app.lite.main.ui.navigation.navigateToFeedDetailsWithExtras
import com.quaralio.lite_android.ui.feed.feed_details.FeedDetailsParams
import kotlin.jvm.internal.Lambda

class FeedDetailsParamsObserver(@JvmField val fragment: FeedFragment) :
    Lambda<Unit>(1), Function1<Pair<FeedDetailsParams, FragmentNavigator.Extras>, Unit> {

    override fun invoke(pair: Pair<FeedDetailsParams, FragmentNavigator.Extras>) {
        // The first element is the details params and the second the navigator extras, in the
        // order FeedDetailsNavigateHandler posts them.
        fragment.dashboardViewModel.navigateToFeedDetailsWithExtras(pair.first, pair.second)
    }
}
