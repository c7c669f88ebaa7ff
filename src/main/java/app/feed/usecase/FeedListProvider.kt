package app.feed.usecase

import app.feed.model.UserLiked

interface FeedListProvider {
    /**
     * Suspending; the Object return is the list or the suspension marker.
     */
    suspend fun getFeedList(feedEventId: Long): List<UserLiked>
}
