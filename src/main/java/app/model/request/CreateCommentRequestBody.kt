/*
 * Comment creation body: the message text plus the list of MentionModel values sent as mentions.
 */
package app.model.request

import com.google.gson.annotations.SerializedName
import com.quaralio.consumer.io.model.MentionModel

data class CreateCommentRequestBody(
        @SerializedName("message")
        val message: String,
        @SerializedName("mentions")
        val mentions: List<MentionModel>
)
