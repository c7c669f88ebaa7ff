/*
 * Holds one reply to a feed comment as decoded from JSON, with Gson mapping each snake_case key to
 * the camelCase property named in its SerializedName annotation.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key that is missing from the payload or sent as null leaves
 * that property null, and callers must handle it.
 */
data class FeedCommentReplyResponse(
    @SerializedName("body") val body: String?,
    @SerializedName("commentable_id") val commentableId: Long?,
    @SerializedName("commentable_type") val commentableType: String?,
    @SerializedName("created_at") val createdAt: Long?,
    @SerializedName("id") val id: Long?,
    @SerializedName("liked") val liked: Boolean?,
    @SerializedName("likes_count") val likesCount: Int?,
    @SerializedName("mentions") val mentions: List<MentionDto>?,
    @SerializedName("replies_count") val repliesCount: Int?,
    @SerializedName("updated_at") val updatedAt: Long?,
    @SerializedName("user_company_domain") val userCompanyDomain: String?,
    @SerializedName("user_full_name") val userFullName: String?,
    @SerializedName("user_id") val userId: Int?,
    @SerializedName("user_profile_image_url") val userProfileImageUrl: String?
)
