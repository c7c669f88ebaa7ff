/*
 * Pages a post's comments for the details screen, three per request, and flattens each comment
 * into one FeedItem list, followed by an entry for its replies when it has any. canLoadAfter
 * allows further paging only from the last loaded comment. fetchPageAfter asks for the three
 * comments after a given key.
 */
package com.quaralio.lite_android.data_source

import app.feed.comment.FeedComment
import app.feed.comment.MoreRepliesItem
import app.remote.FeedRepository
import app.feed.click.FeedItem
import app.feed.click.SpacerFeedItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

class FeedDetailsPageDataSource(scope: CoroutineScope, errorHandler: CoroutineExceptionHandler, private val feedDataSource: FeedRepository, private val feedId: Long, initialList: List<FeedItem>) : BasePageDataSource<FeedItem>(scope, errorHandler, initialList) {

    override fun shouldReplaceOnInitial() = false

    /**
     * Positions are counted among comments only, so spacer and replies entries are skipped. With
     * comments [A, B], this is true for B and false for A.
     */
    override fun canLoadAfter(item: FeedItem, index: Int): Boolean {
        val feedItem = item
        // A placeholder comment (id -1L) is no cursor: the server would page from the start, the comment sent among it.
        if (feedItem is FeedComment && feedItem.id != -1L) {
            val comments = items.filterIsInstance<FeedComment>()
            val feedCommentIndex = comments.indexOfFirst { it.id == feedItem.id }
            // An id that is not found gives -1, which passes only when no comments are loaded.
            return feedCommentIndex >= comments.size - 1
        }
        return false
    }

    override suspend fun fetchPageAfter(afterKey: Long?): List<FeedItem> {
        val resultList = mutableListOf<FeedItem>()
        val list = feedDataSource.getPostsPage(feedId, afterKey, 3)
        for (comment in list) {
            resultList.add(comment)
            // Comments with replies are followed by an entry for their replies
            if (comment.repliesCount > 0) {
                resultList.add(MoreRepliesItem(comment.id, comment.repliesCount))
            }
        }
        return resultList
    }

    override suspend fun fetchInitialPage(): List<FeedItem> {
        val result = mutableListOf<FeedItem>()
        val list = feedDataSource.getPostsPage(feedId, null, 3)
        for (comment in list) {
            result.add(comment)
            if (comment.repliesCount > 0) {
                result.add(MoreRepliesItem(comment.id, comment.repliesCount))
            }
        }
        // A post with no comments still yields one spacer item, so the initial page is never
        // empty.
        if (list.isEmpty()) {
            result.add(SpacerFeedItem())
        }
        return result
    }
}
