/*
 * Gson-mapped mention record that ties a user, given by id, slug and full name, to a mentionable
 * item identified by its id, type string and position.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

data class MentionDto(
    @SerializedName("id") val id: Long?,
    @SerializedName("mentionable_id") val mentionableId: Int?,
    @SerializedName("mentionable_type") val mentionableType: String?,
    @SerializedName("position") val position: Int?,
    @SerializedName("user_full_name") val userFullName: String?,
    @SerializedName("user_id") val userId: Long?,
    @SerializedName("user_slug") val userSlug: String?
)
