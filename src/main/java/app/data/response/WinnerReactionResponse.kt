/*
 * Gson model of a reaction on a winner: description, like and comment counts, a liked flag and a
 * nested attachment. Every field is nullable, so absent keys decode as null.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

data class WinnerReactionResponse(
    @SerializedName("id") val id: Long?,
    @SerializedName("description") val description: String?,
    @SerializedName("likes_count") val likesCount: Int?,
    @SerializedName("liked") val liked: Boolean?,
    @SerializedName("comments_count") val commentsCount: Int?,
    @SerializedName("attachment") val attachment: WinnerReactionAttachmentResponse?
)
