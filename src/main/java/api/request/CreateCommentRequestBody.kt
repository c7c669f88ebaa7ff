/*
 * Gson body for a new comment: the text under "body" and an optional, nullable list of mentions.
 */
package api.request

import com.google.gson.annotations.SerializedName
import com.quaralio.lite_android.io.model.MentionOutputDTO

data class CreateCommentRequestBody(
    @SerializedName("body")
    private val body: String,

    @SerializedName("mentions")
    private val mentions: List<MentionOutputDTO>?
)
