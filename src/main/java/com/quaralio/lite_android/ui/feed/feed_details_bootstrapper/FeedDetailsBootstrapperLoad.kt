/*
 * Loads a feed event by feedEventId on defaultContext, then either navigates to the feed details
 * screen with the event wrapped as an EventModel, or reports the failure.
 */
package com.quaralio.lite_android.ui.feed.feed_details_bootstrapper

import app.animation.Result2
import app.feed.details.bootstrap.FeedDetailsBootstrapperViewModel
import app.feed.details.bootstrap.FeedDetailsNavDirections
import com.quaralio.lite_android.ui.feed.feed_details.FeedDetailsBootstrapOptions
import com.quaralio.lite_android.ui.feed.feed_details.FeedDetailsFragment
import kotlinx.coroutines.withContext

internal suspend fun FeedDetailsBootstrapperViewModel.loadFeedEvent() {
    // Set to false before the fetch and back to true only on the error branch; a success leaves it
    // false.
    loadingState.value = false
    when (val result = withContext(defaultContext) { getFeedEventByIdInteractor.fetchEvent(feedEventId) }) {
        is Result2.Success -> {
            val params = FeedDetailsFragment.makeParams(
                FeedDetailsBootstrapOptions.EventModel(result.data),
                null
            )
            navigate(FeedDetailsNavDirections(params))

        }

        is Result2.Error -> {
            // Restoring the flag before showError means the error branch leaves loadingState true.
            loadingState.value = true
            showError(result.exception)
        }
    }
}
