package app.feed.usecase


interface FeedSyncer {
    /**
     * Suspending with no arguments; completion yields Unit and returns no data.
     */
    suspend fun syncFeed()
}
