/*
 * Gson-mapped timeline entry carrying message text, title, rating fields, icons, hashtags and an
 * author name. The hashtags field uses the feed Hashtag model, not HashtagDto from this package,
 * so changes to HashtagDto do not affect timeline parsing.
 */
package app.data.response

import com.google.gson.annotations.SerializedName
import com.quaralio.lite_android.io.enums.ParentType
import com.quaralio.lite_android.io.enums.SuccessType
import com.quaralio.lite_android.io.model.feed.Hashtag

/**
 * id and createdAt are non-null Longs, so missing keys leave 0. parentType and successType come
 * from the io.enums package, so the JSON values must fit how Gson maps those types.
 */
data class TimelineResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("icon_url")
    val iconUrl: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("parent_type")
    val parentType: ParentType?,
    @SerializedName("rating")
    val rating: String?,
    @SerializedName("hashtags")
    val hashtags: List<Hashtag>?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("created_at")
    val createdAt: Long,
    @SerializedName("measure_success_type")
    val successType: SuccessType?,
    @SerializedName("rating_icon_url")
    val ratingIcon: String?,
    @SerializedName("stringified_rating")
    val stringifiedRating: String?,
    @SerializedName("full_name")
    val fullName: String?
)
