/*
 * Handles a like click on the feed details screen for either a feed event or an attachment. It
 * runs the interactor fetch in defaultContext and logs a like or unlike analytics event from the
 * liked flag on the returned item. It then writes the returned item back into the view model
 * state. If the fetch yields null, nothing is logged or updated, and any other item type throws.
 */
package com.quaralio.lite_android.ui.feed.feed_details

import app.analytics.event.AnalyticsLogger
import app.analytics.event.UnlikeEvent
import app.feed.click.FeedItem as FeedEventBase
import com.quaralio.lite_android.analytics.LikeEvent
import com.quaralio.lite_android.analytics.LikeEvent.TYPE
import com.quaralio.lite_android.io.model.feed.FeedAttachment
import com.quaralio.lite_android.io.model.feed.FeedEvent
import com.quaralio.lite_android.io.model.feed.FeedEventNomination
import com.quaralio.lite_android.io.model.feed.FeedEventPost
import com.quaralio.lite_android.io.model.feed.FeedEventPrize
import com.quaralio.lite_android.io.model.feed.FeedEventReaction

internal suspend fun FeedDetailsViewModelImpl.handleLikeClicked(item: FeedEventBase, position: Int) {
    when (item) {
        is FeedEvent -> {
            // On error, the first lambda passes the clicked position and the error to
            // likeErrorCallback.
            asyncCatchingWithResult(
                    { likeErrorCallback(position, it) },
                    defaultContext
            ) {
                fetchLikedFeedEvent(item)
            }?.let {
                // Maps the returned subtype to an analytics type; for example, a FeedEventPrize is
                // logged as WIN_POST. Another subtype throws after the fetch, so nothing is logged
                // or updated.
                val type = when (it) {
                    is FeedEventNomination -> TYPE.NOMINATION
                    is FeedEventPost -> TYPE.POST
                    is FeedEventPrize -> TYPE.WIN_POST
                    is FeedEventReaction -> TYPE.REACTION
                    else -> throw IllegalArgumentException("Unsupported type")
                }
                // Uses the state returned by the fetch, not the state before the click: liked true
                // gives LikeEvent and false gives UnlikeEvent.
                val event = if (it.liked) LikeEvent(it.id, type) else UnlikeEvent(it.id, type)
                AnalyticsLogger.instance.logEvent(event)
                updateFeedEvent(it)
            }
        }
        is FeedAttachment -> {
            val type = TYPE.ATTACHMENT
            asyncCatchingWithResult(
                    { likeErrorCallback(position, it) },
                    defaultContext
            ) {
                feedAttachmentUpdateLikeInteractor.fetchAttachment(item.id)
            }?.let {
                val event = if (it.liked) LikeEvent(it.id, type) else UnlikeEvent(it.id, type)
                AnalyticsLogger.instance.logEvent(event)
                // Replaces the matching attachment in the item list
                feedDetailsPageDataSource.mapItems { feedItem ->
                    if (feedItem is FeedAttachment && feedItem.id == it.id) it else feedItem
                }
                // If the current feed event is a post, the updated attachment replaces the one
                // with the same id in its parent's list, keeping the post in step with the page
                // items.
                feedEvent.value?.let { fe ->
                    if (fe is FeedEventPost) {
                        fe.parent.attachments.map { attachment ->
                            if (attachment.id == it.id) it else attachment
                        }.let { newAtt ->
                            updateFeedEvent(fe.copy(parent = fe.parent.copy(attachments = newAtt)))
                        }
                    }
                }
            }
        }
        else -> throw IllegalArgumentException("Not supported item: $item")
    }
}
