/*
 * Turns a tapped feed event, its shared transition and the navigator extras into one Pair of
 * details params and extras, and posts it on the view model navigator's feedDetailsParams, so
 * anything observing that value gets the params and the extras together.
 */
package com.quaralio.lite_android.ui.feed

import androidx.navigation.fragment.FragmentNavigator
import com.quaralio.lite_android.io.model.feed.FeedEvent
import com.quaralio.lite_android.ui.feed.feed_details.FeedDetailsBootstrapOptions
import com.quaralio.lite_android.ui.feed.feed_details.FeedDetailsParams

// Reference to FeedViewModel.onItemClicked: posts the details params together with the navigator extras.
class FeedDetailsNavigateHandler(private val receiver: FeedViewModel) : Function3<FeedEvent, FeedDetailsSharedTransition, FragmentNavigator.Extras, Unit> {

    /**
     * Takes the event, the transition
     * and the navigator extras.
     */
    override fun invoke(
        feedEvent: FeedEvent,
        feedDetailsSharedTransition: FeedDetailsSharedTransition,
        extras: FragmentNavigator.Extras
    ) {
        // The cast cannot fail, because the constructor only accepts a FeedViewModel.
        val feedViewModel = receiver as FeedViewModel
        // The event goes in as FeedDetailsBootstrapOptions.EventModel together with the
        // transition; postValue may be called off the main thread, and when several values are
        // posted before dispatch only the last one is delivered.
        feedViewModel.navigator.feedDetailsParams.postValue(
            Pair(
                FeedDetailsParams(
                    FeedDetailsBootstrapOptions.EventModel(feedEvent),
                    feedDetailsSharedTransition
                ),
                extras
            )
        )
    }
}
