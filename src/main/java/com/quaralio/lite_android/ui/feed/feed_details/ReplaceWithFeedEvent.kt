/*
 * Any FeedEvent item is swapped for the given event, whatever its id; other items pass through.
 */
package com.quaralio.lite_android.ui.feed.feed_details

import app.feed.click.FeedItem
import com.quaralio.lite_android.io.model.feed.FeedEvent

internal fun replaceWithFeedEvent(item: FeedItem, event: FeedEvent): FeedItem = if (item is FeedEvent) event else item
