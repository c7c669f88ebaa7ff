/*
 * Handles a like tap on one feed row. It gets the event back from updateLikeInteractor on the
 * default context and copies its liked flag and likes count into the matching page item. It then
 * logs a like or unlike analytics event typed by the event's subtype. Failures are handled inside
 * asyncCatchingWithResult, so those later steps run only on success.
 */
package com.quaralio.lite_android.ui.feed

import app.analytics.event.AnalyticsLogger
import app.analytics.event.UnlikeEvent
import com.quaralio.lite_android.analytics.LikeEvent
import com.quaralio.lite_android.io.model.feed.FeedEvent
import com.quaralio.lite_android.io.model.feed.FeedEventNomination
import com.quaralio.lite_android.io.model.feed.FeedEventPost
import com.quaralio.lite_android.io.model.feed.FeedEventPrize
import com.quaralio.lite_android.io.model.feed.FeedEventReaction

class LikeClicked(
    private val viewModel: FeedViewModel,
    private val position: Int,
    private val feedEvent: FeedEvent,
) {

    suspend operator fun invoke() {
        // On failure the navigator's scrollOffset takes this row (its like failed) and the error is shown; event is then
        // null and nothing else runs.
        val event: FeedEvent? = viewModel.asyncCatchingWithResult(
            {
                viewModel.navigator.scrollOffset.value = position
                viewModel.showError(it)
            },
            viewModel.defaultContext
        ) {
            viewModel.updateLikeInteractor.fetchFeedEvent(feedEvent.id)
        }
        if (event != null) {
            // Every item with a matching id is replaced through makeCopy; every other item,
            // including items that are not a FeedEvent, is kept as is.
            viewModel.pageDataSource.mapItems { item ->
                if (item is FeedEvent && item.id == event.id) {
                    item.makeCopy(event.liked, event.likesCount)
                } else {
                    item
                }
            }
            // A subtype outside these four throws IllegalArgumentException, and by then the page
            // items have already been updated.
            when (event) {
                is FeedEventNomination -> LikeEvent.TYPE.NOMINATION
                is FeedEventPost -> LikeEvent.TYPE.POST
                is FeedEventPrize -> LikeEvent.TYPE.WIN_POST
                is FeedEventReaction -> LikeEvent.TYPE.REACTION
                else -> throw IllegalArgumentException("Unsupported type")
            }.also {
                // The liked flag returned by the fetch, not the tap itself, decides between
                // LikeEvent and UnlikeEvent.
                if (event.liked) {
                    AnalyticsLogger.instance.logEvent(LikeEvent(event.id, it))
                } else {
                    AnalyticsLogger.instance.logEvent(UnlikeEvent(event.id, it))
                }
            }
        }
    }
}
