/*
 * Nests a FileDataDto under "file_data". PostRequest holds these as its attachments list.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class PostAttachmentDto(
    @SerializedName("file_data")
    private val fileData: FileDataDto
)
