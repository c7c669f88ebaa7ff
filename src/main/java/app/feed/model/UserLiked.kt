package app.feed.model

/**
 * Someone who liked an event or a comment.
 */
data class UserLiked(
    @JvmField val createdAt: Long,
    @JvmField val userFullName: String,
    @JvmField val userId: Int,
    @JvmField val userPosition: String,
    @JvmField val userProfileImageUrl: String
)
