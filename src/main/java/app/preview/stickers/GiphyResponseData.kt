/*
 * Gson maps one Giphy data entry: its string id and images.
 */
package app.preview.stickers

import com.google.gson.annotations.SerializedName

data class GiphyResponseData(
    @SerializedName("id") var id: String?,
    @SerializedName("images") var images: GiphyImage?
)
