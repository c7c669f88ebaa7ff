/*
 * Describes a created reaction: an attachment, like and comment counts, and a parent typed by an
 * enum.
 */
package app.data.response

import com.google.gson.annotations.SerializedName
import com.quaralio.lite_android.io.enums.ReactionParentType

/**
 * id is the only non-null property. parentType is read as a ReactionParentType enum, while parent
 * stays a plain string.
 */
data class CreateReactionResponse(
    @SerializedName("id")
    val id: Long,

    @SerializedName("description")
    val description: String?,

    @SerializedName("likes_count")
    val likesCount: Int?,

    @SerializedName("liked")
    val liked: Boolean?,

    @SerializedName("comments_count")
    val commentsCount: Int?,

    @SerializedName("attachment")
    val attachment: FeedAttachmentDto?,

    @SerializedName("parent_type")
    val parentType: ReactionParentType?,

    @SerializedName("parent")
    val parent: String?,
)
