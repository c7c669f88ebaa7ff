package app.feed.usecase


interface FeedRefresher {
    /**
     * Suspending; the shown implementation completes without suspending and only rewrites stored
     * preferences.
     */
    suspend fun refreshFeed()
}
