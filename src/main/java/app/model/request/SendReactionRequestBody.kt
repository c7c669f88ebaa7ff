/*
 * Gson turns this into a reaction request's JSON, writing each field under its SerializedName key.
 */
package app.model.request

import com.google.gson.annotations.SerializedName

data class SendReactionRequestBody(
    @SerializedName("attachment_id") val attachmentId: String,
    @SerializedName("share_type") val shareType: String,
    @SerializedName("data") val additionalData: Map<String, Any>?
)
