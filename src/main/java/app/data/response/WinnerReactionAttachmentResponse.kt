/*
 * Gson-mapped media attachment on a winner reaction, with file, thumbnail, stream, optimized and
 * GIF URLs, a resource type, like and comment counts, and a status object from the io.response
 * package.
 */
package app.data.response

import com.google.gson.annotations.SerializedName
import com.quaralio.lite_android.io.enums.GridContentType
import com.quaralio.lite_android.io.response.WinnerReactionAttachmentStatusResponse

/**
 * Several JSON keys differ from their property names, for example file_thumbnail_url maps to
 * thumbnailUrl and stream_url to fileStreamUrl, so renaming a property must keep its
 * SerializedName value.
 */
data class WinnerReactionAttachmentResponse(
    @SerializedName("id") val id: Long?,
    @SerializedName("file_url") val fileUrl: String?,
    @SerializedName("file_thumbnail_url") val thumbnailUrl: String?,
    @SerializedName("stream_url") val fileStreamUrl: String?,
    @SerializedName("optimized_url") val fileOptimizedUrl: String?,
    @SerializedName("gif_url") val fileGifUrl: String?,
    @SerializedName("resource_type") val resourceType: GridContentType?,
    @SerializedName("likes_count") val likesCount: Int?,
    @SerializedName("liked") val liked: Boolean?,
    @SerializedName("comments_count") val commentsCount: Int?,
    @SerializedName("status") val status: WinnerReactionAttachmentStatusResponse?
)
