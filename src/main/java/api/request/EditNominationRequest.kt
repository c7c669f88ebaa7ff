/*
 * Gson body for editing a nomination: a required new message and an optional list of mentions.
 */
package api.request

import com.google.gson.annotations.SerializedName
import com.quaralio.lite_android.io.model.MentionOutputDTO

data class EditNominationRequest(
    @SerializedName("message")
    private val message: String,
    @SerializedName("mentions")
    private val mentions: List<MentionOutputDTO>?
)
