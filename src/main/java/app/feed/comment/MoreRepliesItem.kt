package app.feed.comment

import app.feed.click.FeedItem

/**
 * The "more replies" row under a comment: how many replies it has, whether all are loaded and
 * whether they are shown.
 */
data class MoreRepliesItem(
    @JvmField val commentId: Long,
    @JvmField val repliesCount: Int,
    @JvmField val allLoaded: Boolean = false,
    @JvmField val expandedReplies: Boolean = false
) : FeedItem
