package app.feed.state

/**
 * A feed that can be refreshed or paged. Both calls suspend until they finish.
 */
interface FeedSource : FeedStateSource {

  suspend fun refreshFeed(count: Int)

  suspend fun loadMoreFeed(count: Int)
}
