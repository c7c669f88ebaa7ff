/*
 * Gson-mapped description of one image rendition: its url and its pixel width and height, with
 * getters and value equality over all three fields.
 */
package app.giphy.model

import com.google.gson.annotations.SerializedName

class GiphyItemResponse {
    @SerializedName("url")
    private var url: String? = null

    @SerializedName("width")
    private var width = 0

    @SerializedName("height")
    private var height = 0

    fun getHeight(): Int {
        return height
    }

    fun getUrl(): String? {
        return url
    }

    fun getWidth(): Int {
        return width
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is GiphyItemResponse
                && url == other.url
                && width == other.width
                && height == other.height)

    override fun hashCode(): Int =
        ((((url?.hashCode() ?: 0) * 31) + width.hashCode()) * 31) + height.hashCode()

    override fun toString(): String {
        return "GiphyItemResponse(url=" + url + ", width=" + width + ", height=" + height + ")"
    }
}
