package app.feed.usecase

import app.feed.model.CreatedNominationItem
import app.feed.model.EntityBase

interface FeedItemLoader {
    /**
     * Besides the EntityBase result, implementations may report Integer values through the
     * callback.
     */
    suspend fun loadFeedItem(createdNominationItem: CreatedNominationItem, callback: (Int) -> Unit): EntityBase
}
