/*
 * Sends a new comment or a reply for the loaded event. It snapshots the list, adds an optimistic
 * entry, and runs the network call under asyncCatchingWithResult. Failures go to onError, which
 * restores the snapshot. On success, an interactor merges the result into the snapshot and the
 * data source gets that merged list.
 */
package com.quaralio.lite_android.ui.feed.feed_details

import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import com.quaralio.lite_android.io.model.feed.FeedEvent
import com.quaralio.lite_android.ui.feed.CommentEditTextMode

internal suspend fun FeedDetailsViewModelImpl.sendComment(text: String, mentions: Set<MentionSuggest>) {
  val mode = CommentEditTextMode.COMMENT
  // With no loaded event nothing is sent, and the edit mode is left unchanged.
  val event = feedEvent.value ?: return

  // Snapshot of the list, restored if sending fails
  val newList = ArrayList(feedDetailsPageDataSource.items)
  // The snapshot is taken before the optimistic add, so both the restore and the success merge
  // start from the list without the optimistic entry.
  val onError: suspend (Throwable) -> Unit = { error -> handleSendCommentError(error, newList) }

  addOptimisticEventToList(text, mentions, commentEditMode == CommentEditTextMode.COMMENT)

  // In reply mode with no replyTargetComment, commentList is null and the list is not updated
  // here.
  val commentList = if (commentEditMode == CommentEditTextMode.COMMENT) {
    asyncCatchingWithResult(onError, defaultContext) {
      postNewComment(createCommentInteractor, text, mentions, event)
    }?.let { newComment ->
      addCommentFeedDetailsInteractor.insertComment(newComment, newList).also {
        // openedEvent becomes the first FeedEvent in the merged list, or null if there is none.
        openedEvent.value = it.filterIsInstance<FeedEvent>().firstOrNull()
      }
    }
  } else {
    replyTargetComment?.let { replyComment ->
      asyncCatchingWithResult(onError, defaultContext) {
        searchMentionSuggestionsFor(replyCommentInteractor, text, mentions, replyComment)
      }?.let { commentReplies ->
        addReplyCommentFeedDetailsInteractor.insertReply(replyComment, commentReplies, newList)
      }
    }
  }

  // Both branches end by resetting the mode to COMMENT.
  commentEditMode = mode
  commentList?.let { feedDetailsPageDataSource.updateList(it) }
}
