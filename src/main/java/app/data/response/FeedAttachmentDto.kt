/*
 * Describes one media attachment: its ids, counts, a GridContentType kind and several URLs for the
 * same file. It implements FeedItem, so it can be used wherever a FeedItem is expected.
 */
package app.data.response

import app.feed.click.FeedItem
import com.google.gson.annotations.SerializedName
import com.quaralio.lite_android.io.enums.GridContentType

/**
 * Every property is nullable, so callers choose among fileUrl, fileThumbnailUrl, gifUrl,
 * optimizedUrl and streamUrl by checking which one is present.
 */
data class FeedAttachmentDto(
    @SerializedName("id")
    val id: Long?,

    @SerializedName("comments_count")
    val commentsCount: Int?,

    @SerializedName("file_url")
    val fileUrl: String?,

    @SerializedName("file_thumbnail_url")
    val fileThumbnailUrl: String?,

    @SerializedName("liked")
    val liked: Boolean?,

    @SerializedName("likes_count")
    val likesCount: Int?,

    @SerializedName("resource_type")
    val resourceType: GridContentType?,

    @SerializedName("file_id")
    val fileId: String?,

    @SerializedName("gif_url")
    val gifUrl: String?,

    @SerializedName("optimized_url")
    val optimizedUrl: String?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("stream_url")
    val streamUrl: String?
) : FeedItem
