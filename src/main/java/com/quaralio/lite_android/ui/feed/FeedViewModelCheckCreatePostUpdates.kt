/*
 * Unpacks a created nomination item and its optional feed event and hands both to
 * updateCreatePostItem.
 */
package com.quaralio.lite_android.ui.feed

import app.feed.model.CreatedNominationItem
import com.quaralio.lite_android.io.model.feed.FeedEvent

internal suspend fun FeedViewModel.checkCreatePostUpdates(pair: Pair<CreatedNominationItem, FeedEvent?>) {
    val (nominationItem, event) = pair
    updateCreatePostItem(event, nominationItem)
}
