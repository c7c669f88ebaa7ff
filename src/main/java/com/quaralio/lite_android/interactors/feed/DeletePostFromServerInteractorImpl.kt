/*
 * Deletes a post's parent on the server and then logs a PostDeletedEvent describing it. The event
 * carries the message length, mention ids, location, hashtag names and attachment URLs, taken from
 * the parent and the wrapper.
 */
package com.quaralio.lite_android.interactors.feed

import com.quaralio.lite_android.io.model.feed.FeedEventPost
import app.analytics.event.AnalyticsLogger
import app.analytics.event.PostDeletedEvent
import app.feed.usecase.PostPublisher
import app.remote.PostRepository

class DeletePostFromServerInteractorImpl(
    private val postDataSource: PostRepository,
) : PostPublisher {

    override suspend fun publishPost(post: FeedEventPost) {
        // Deletion uses the parent's id, while the event below reports post.id.
        postDataSource.deletePost(post.parent.id)

        // log event
        val parent = post.parent
        val postId = post.id
        val postLength = parent.message.length
        val taggedUserIds = parent.mentions.map { it.id }
        // Trimming drops the stray space when city or country is empty; when both are empty, the
        // result is an empty string.
        val location = "${parent.city} ${parent.country}".trim()
        val hashtags: List<String> = post.hashtags.map { it.name }
        val media = parent.attachments.map { it.attachment.fileUrl }

        AnalyticsLogger.instance.logEvent(
            PostDeletedEvent(
                postId,
                postLength,
                taggedUserIds,
                location,
                hashtags,
                media
            )
        )
    }

}
