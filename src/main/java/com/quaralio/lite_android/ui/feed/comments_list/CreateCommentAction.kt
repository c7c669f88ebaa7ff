/*
 * Posts the text as a comment or a reply with an optimistic update. The items and count are
 * snapshotted, a placeholder is shown, and the request runs on the I/O context. The server's list
 * then replaces the placeholder.
 */
package com.quaralio.lite_android.ui.feed.comments_list

import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import app.feed.comment.FeedComment
import app.feed.click.FeedItem
import com.quaralio.lite_android.ui.feed.CommentEditTextMode

internal suspend fun CommentsListViewModel.createComment(
    text: String,
    mentionSuggests: Set<MentionSuggest>
) {
    val originalEditMode = CommentEditTextMode.COMMENT
    val oldList = ArrayList(pageDataSource.items)
    val oldCommentsCount = commentItem.commentsCount
    // On failure, the count and list return to the snapshots taken before the placeholder was
    // added.
    val ex: suspend (Throwable) -> Unit = { error ->
        updateCommentsCount(oldCommentsCount)
        pageDataSource.updateList(oldList)
        showError(error)
    }
    val isComment = editMode == originalEditMode
    if (isComment) {
        updateCommentsCount(commentItem.commentsCount + 1)
    }
    addOptimisticEventToList(text, mentionSuggests, isComment)

    var newList: List<FeedItem>? = null
    when (editMode) {
        CommentEditTextMode.COMMENT -> {
            newList = asyncCatchingWithResult(ex, ioContext) {
                createAndAddCommentToList(text, mentionSuggests, oldList)
            }
            newList?.let {
                // The count becomes the number of FeedComment items in the returned list,
                // replacing the optimistic +1 above.
                updateCommentsCount(it.filterIsInstance<FeedComment>().count())
            }
        }
        CommentEditTextMode.REPLY -> {
            val replyTargetComment = replyTargetComment
            if (replyTargetComment != null) {
                val replyComment = asyncCatchingWithResult(ex, ioContext) {
                    replyCommentInteractor.searchMentionSuggestions(
                        text,
                        mentionSuggests,
                        replyTargetComment
                    )
                }

                if (replyComment != null) {
                    // The reply goes into the snapshot taken before the placeholder, so the
                    // optimistic reply is not shown twice.
                    newList = addReplyCommentFeedDetailsInteractor.insertReply(
                        replyTargetComment,
                        replyComment,
                        oldList
                    )
                }
            }
        }
    }
    // editMode returns to COMMENT whether or not the post succeeded.
    editMode = originalEditMode
    newList?.let {
        pageDataSource.updateList(it)
    }
}
