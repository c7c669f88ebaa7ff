/*
 * Nests VideoData under "file_data". Both nomination and reaction requests use it as their
 * attachment.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class NominationAttachmentDto(
    @SerializedName("file_data")
    private val fileData: VideoData
)
