package app.feed.usecase

import app.feed.click.FeedItem

import java.util.ArrayList

/**
 * Reorders the given items for an id and returns the resulting list.
 */
interface ItemReorderer {
    suspend fun reorderItems(id: Long, items: ArrayList<FeedItem>): List<FeedItem>?
}
