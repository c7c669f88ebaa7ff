/*
 * Posts the text and its mentions through the given poster under the event's id, returning
 * whatever comment the poster gives back, possibly null.
 */
package com.quaralio.lite_android.ui.feed.feed_details

import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import app.feed.comment.FeedComment
import app.feed.usecase.CommentPoster
import com.quaralio.lite_android.io.model.feed.FeedEvent

internal suspend inline fun postNewComment(commentPoster: CommentPoster, text: String, mentions: Set<MentionSuggest>, event: FeedEvent): FeedComment? = commentPoster.postComment(text, mentions, event.id)
