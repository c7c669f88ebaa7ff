package app.feed.comment

import app.feed.click.FeedItem
import com.quaralio.lite_android.io.model.feed.FeedMessage
import com.quaralio.lite_android.io.model.feed.Mention

/**
 * A comment on a feed event or attachment. Fields are public for the Java use cases and bindings.
 */
data class FeedComment(
    @JvmField val feedMessage: FeedMessage,
    @JvmField val commentableId: Long,
    @JvmField val commentableType: String,
    @JvmField val createdAt: Long,
    @JvmField val id: Long,
    @JvmField val liked: Boolean,
    @JvmField val likesCount: Int,
    @JvmField val mentions: List<Mention>,
    @JvmField val repliesCount: Int,
    @JvmField val updatedAt: Long,
    @JvmField val userCompanyDomain: String,
    @JvmField val userFullName: String,
    @JvmField val userId: Int,
    @JvmField val userProfileImageUrl: String
) : FeedItem
