package com.quaralio.lite_android.data_source

import app.feed.comment.FeedComment
import app.feed.comment.MoreRepliesItem
import app.feed.click.FeedItem
import app.remote.FeedRepository
import app.remote.WinnerRepository
import com.quaralio.lite_android.io.model.feed.FeedEvent
import com.quaralio.lite_android.ui.feed.comments_list.CommentItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

class FeedCommentsPageDataSource(
    scope: CoroutineScope,
    errorHandler: CoroutineExceptionHandler,
    private val feedDataSource: FeedRepository,
    private val winnersFeedDataSource: WinnerRepository,
    private val commentItem: CommentItem,
) : BasePageDataSource<FeedItem>(scope, errorHandler, emptyList()) {
    override suspend fun fetchPageAfter(after: Long?): List<FeedItem> {
        // The when covers each model type, so a new type needs its own branch; EVENT and
        // WINNER_REACTION ask for 25 per page.
        val items: List<FeedComment> = when (commentItem.modelType) {
            CommentItem.ModelType.EVENT -> feedDataSource.getPostsPage(commentItem.id, after, 25)
            CommentItem.ModelType.ATTACHMENT -> feedDataSource.getPosts(commentItem.id, after)
            CommentItem.ModelType.WINNER_REACTION -> winnersFeedDataSource.getWinners(commentItem.id, after, 25)
        }

        // Each comment is followed by a "more replies" entry when it has replies
        val result = mutableListOf<FeedItem>()
        for (comment in items) {
            result.add(comment)
            if (comment.repliesCount > 0) {
                // Example: three comments where only the second has 4 replies yield four items.
                result.add(MoreRepliesItem(comment.id, comment.repliesCount))
            }
        }
        return result
    }

    override fun canLoadAfter(item: FeedItem, index: Int): Boolean {
        if (item is FeedComment) {
            // is near the end of the loaded items
            val currentIndex = items.indexOfFirst { (it as? FeedComment)?.id == item.id }
            // Example: with 25 items loaded, positions 18 to 24 count as near the end. A missing
            // item gives -1, true only below 7 loaded items.
            return currentIndex > items.size - 8
        }
        return false
    }

    override fun shouldReplaceOnInitial(): Boolean = false

    override suspend fun fetchInitialPage(): List<FeedItem> = fetchPageAfter(null)
}
