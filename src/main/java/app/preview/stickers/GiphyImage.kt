/*
 * Gson maps a Giphy image object's string id and its fixed-width and fixed-height renditions, each
 * a GiphyItem, with a readable toString.
 */
package app.preview.stickers

import com.google.gson.annotations.SerializedName

data class GiphyImage(
    @SerializedName("id") private var id: String?,
    @SerializedName("fixed_width") var fixedWidth: GiphyItem?,
    @SerializedName("fixed_height") var fixedHeight: GiphyItem?
) {
    // String form carries the API response type name
    override fun toString(): String =
        "GiphyImageResponse(id=$id, fixedWidth=$fixedWidth, fixedHeight=$fixedHeight)"
}
