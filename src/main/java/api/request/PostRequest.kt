/*
 * Gson body for creating a post. Only message is required. Address, latitude, longitude,
 * attachments and mentions are nullable and can be left unset.
 */
package api.request

import com.google.gson.annotations.SerializedName
import com.quaralio.lite_android.io.model.MentionOutputDTO

data class PostRequest(
    @SerializedName("address")
    private val address: String?,

    @SerializedName("attachments")
    private val attachments: List<PostAttachmentDto>?,

    @SerializedName("longitude")
    private val longitude: Double?,

    @SerializedName("latitude")
    private val latitude: Double?,

    @SerializedName("mentions")
    private val mentions: List<MentionOutputDTO>?,

    @SerializedName("message")
    private val message: String
)
