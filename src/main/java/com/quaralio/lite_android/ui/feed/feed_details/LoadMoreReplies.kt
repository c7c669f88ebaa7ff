/*
 * Gives the interactor a copy of the page items, so the live list is untouched while it merges
 * replies for this comment.
 */
package com.quaralio.lite_android.ui.feed.feed_details

import app.feed.click.FeedItem

internal suspend fun FeedDetailsViewModelImpl.loadMoreReplies(commentId: Long): List<FeedItem>? {
  val list = ArrayList(feedDetailsPageDataSource.items)
  return loadMoreRepliesInteractor.mergeReplies(commentId, list)
}
