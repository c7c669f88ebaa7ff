package app.feed.usecase

import com.quaralio.lite_android.io.model.feed.FeedEventPost

/**
 * Publishes a feed event post; completes with Unit and carries no result.
 */
interface PostPublisher {
    suspend fun publishPost(feedEventPost: FeedEventPost)
}
