/*
 * Pairs one attachment with its position and id, every field nullable.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

data class PrizeMediaDto(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("attachment") val attachment: FeedAttachmentDto? = null,
    @SerializedName("position") val position: Int? = null
)
