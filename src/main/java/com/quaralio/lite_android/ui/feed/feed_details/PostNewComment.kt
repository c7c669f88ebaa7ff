package com.quaralio.lite_android.ui.feed.feed_details

import app.feed.comment.FeedComment
import app.feed.usecase.CommentPoster
import com.quaralio.lite_android.io.model.feed.FeedEvent

/**
 * Posts under the event's id. A null result means sendComment adds no comment.
 */
internal suspend inline fun postNewComment(commentPoster: CommentPoster, text: String, mentions: Set<String>, event: FeedEvent): FeedComment? = commentPoster.postComment(text, mentions, event.id)
