/*
 * Defines the JSON body of a story request, which Gson writes under the annotated keys.
 */
package app.model.request

import com.google.gson.annotations.SerializedName
import com.quaralio.consumer.io.model.MentionModel

/**
 * Under Gson's default settings, a null attachmentId, mentionModels or additionalData is left out
 * of the JSON.
 */
data class SendStoryRequestBody(
    @SerializedName("message")  val message: String,
    @SerializedName("share_type") val shareType: String,
    @SerializedName("attachment_id") val attachmentId: String?,
    @SerializedName("allow_comments") val allowComments: Boolean,
    @SerializedName("mentions") val mentionModels: List<MentionModel>?,
    @SerializedName("data") val additionalData: Map<String, Any>?,
)
