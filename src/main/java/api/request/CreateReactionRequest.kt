/*
 * Gson body for a reaction: an optional video attachment, plus a required parent type and parent
 * ID naming the item reacted to.
 */
package api.request

import com.google.gson.annotations.SerializedName
import com.quaralio.lite_android.io.enums.ReactionParentType

data class CreateReactionRequest(
    @SerializedName("attachment")
    private val attachment: NominationAttachmentDto?,

    @SerializedName("parent_type")
    private val parentType: ReactionParentType,

    @SerializedName("parent_id")
    private val parentId: Long
)
