/*
 * Expands a comment's replies inside a feed list. It finds the MoreRepliesItem whose commentId
 * equals eventId, fetches replies through FeedCommentProvider only while that item is not
 * expanded, and inserts them into the passed list. It then returns a new list in which that item's
 * copy has refreshed flags.
 */
package com.quaralio.lite_android.interactors.feed

import app.feed.click.FeedItem
import app.feed.comment.CommentReply
import app.feed.comment.MoreRepliesItem
import app.feed.usecase.FeedCommentProvider
import app.feed.usecase.ItemReorderer

class LoadRepliesInteractorImpl(
  private val getEventCommentRepliesInteractor: FeedCommentProvider
) : ItemReorderer {

  override suspend fun reorderItems(
    eventId: Long,
    items: ArrayList<FeedItem>
  ): List<FeedItem>? {
    // Returns null when no MoreRepliesItem carries this eventId, so the caller gets no list.
    val parentComment = items.firstOrNull {
      it is MoreRepliesItem && it.commentId == eventId
    } as? MoreRepliesItem ?: return null
    val isExpanded = parentComment.expandedReplies
    if (!isExpanded) {
      val reply = getEventCommentRepliesInteractor.getFeedComments(
        feedEventId = parentComment.commentId,
        lastId = null
      )
      // Loaded replies go right before the "more replies" item.
      items.addAll(items.indexOf(parentComment), reply)
    }
    // Calculate new value for all loaded flag (Each reply has comment id)
    val currentReplies = items.count { it is CommentReply && it.commentableId == eventId }
    // For example, repliesCount 5 and five matching CommentReply items give true; three give
    // false.
    val allLoaded = currentReplies == parentComment.repliesCount
    return items.map {
      // Matches the parent by equality and flips expandedReplies on every call.
      if (it == parentComment) {
        (it as MoreRepliesItem).copy(
          allLoaded = allLoaded,
          expandedReplies = !parentComment.expandedReplies
        )
      } else {
        it
      }
    }
  }
}
