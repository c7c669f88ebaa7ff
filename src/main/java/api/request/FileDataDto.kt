/*
 * Wraps a nullable file ID under "id". PostAttachmentDto nests it under "file_data".
 */
package api.request

import com.google.gson.annotations.SerializedName

data class FileDataDto(
    @SerializedName("id")
    private val id: String?
)
