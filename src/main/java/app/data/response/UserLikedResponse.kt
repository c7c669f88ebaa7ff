/*
 * Gson-mapped entry for a user who liked something, with name, position and profile image URL.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

/**
 * createdAt and userId are Int, so a JSON number outside Int range fails to parse.
 */
data class UserLikedResponse(
    @SerializedName("created_at")
    val createdAt: Int?,
    @SerializedName("user_full_name")
    val userFullName: String?,
    @SerializedName("user_id")
    val userId: Int?,
    @SerializedName("user_position")
    val userPosition: String?,
    @SerializedName("user_profile_image_url")
    val userProfileImageUrl: String?
)
