package app.feed.usecase

import app.feed.click.FeedItem

import java.util.ArrayList

/**
 * Merges replies for an id into the given items, returning the resulting list.
 */
interface ReplyListMerger {
    suspend fun mergeReplies(id: Long, items: ArrayList<FeedItem>): List<FeedItem>?
}
