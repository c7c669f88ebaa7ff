package app.preview.stickers

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves a missing url null and a missing width or height at 0.
 */
data class GiphyItem(
    @SerializedName("url") var url: String?,
    @SerializedName("width") var width: Int,
    @SerializedName("height") var height: Int
) {
    // String form carries the API response type name
    override fun toString(): String =
        "GiphyItemResponse(url=$url, width=$width, height=$height)"
}
