/*
 * Gson model for a post attachment: an optional id, nested file data, a URI and a timestamp.
 */
package app.data.dto

import com.google.gson.annotations.SerializedName

data class PostAttachmentEntity(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("fileDataEntity")
    val fileDataEntity: FileDataEntity,
    @SerializedName("uri")
    val uri: String,
    @SerializedName("timestamp")
    val timestamp: Long
)
