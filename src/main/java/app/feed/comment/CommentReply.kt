package app.feed.comment

import app.feed.click.FeedItem
import com.quaralio.lite_android.io.model.feed.FeedMessage
import com.quaralio.lite_android.io.model.feed.Mention

/**
 * A reply to a comment, shown under it in the comment list.
 */
data class CommentReply(
    @JvmField val id: Long,
    @JvmField val feedMessage: FeedMessage,
    @JvmField val commentableId: Long,
    @JvmField val commentableType: String,
    @JvmField val createdAt: Long,
    @JvmField val liked: Boolean,
    @JvmField val likesCount: Int,
    @JvmField val mentions: List<Mention>,
    @JvmField val updatedAt: Long,
    @JvmField val userCompanyDomain: String,
    @JvmField val userFullName: String,
    @JvmField val userId: Int,
    @JvmField val userProfileImageUrl: String
) : FeedItem
