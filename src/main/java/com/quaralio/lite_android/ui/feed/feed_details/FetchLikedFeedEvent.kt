/*
 * Fetches the latest copy of a feed event by id through the like interactor.
 */
package com.quaralio.lite_android.ui.feed.feed_details

import com.quaralio.lite_android.io.model.feed.FeedEvent

internal suspend fun FeedDetailsViewModelImpl.fetchLikedFeedEvent(
    feedEvent: FeedEvent
) = feedEventUpdateLikeInteractor.fetchFeedEvent(feedEvent.id)
