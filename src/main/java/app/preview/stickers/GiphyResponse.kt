/*
 * Gson maps a Giphy response's top-level data array into GiphyResponseData entries.
 */
package app.preview.stickers

import com.google.gson.annotations.SerializedName

data class GiphyResponse(
    @SerializedName("data") var data: List<GiphyResponseData>?
)
