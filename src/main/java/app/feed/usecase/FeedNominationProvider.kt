package app.feed.usecase

import app.feed.model.UserLiked

interface FeedNominationProvider {
    /**
     * Keyed by feed event id; returns a list of UserLiked.
     */
    suspend fun getFeedNominations(feedEventId: Long): List<UserLiked>
}
