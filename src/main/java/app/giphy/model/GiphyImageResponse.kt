/*
 * Gson-mapped holder for one GIF's image renditions, read from the JSON keys id, fixed_width and
 * fixed_height. Only the two renditions have getters, but id still takes part in equals, hashCode
 * and toString.
 */
package app.giphy.model

import com.google.gson.annotations.SerializedName

class GiphyImageResponse {
    @SerializedName("id")
    private var id: String? = null

    @SerializedName("fixed_width")
    private var fixedWidth: GiphyItemResponse? = null

    @SerializedName("fixed_height")
    private var fixedHeight: GiphyItemResponse? = null

    fun getFixedHeight(): GiphyItemResponse? {
        return fixedHeight
    }

    fun getFixedWidth(): GiphyItemResponse? {
        return fixedWidth
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is GiphyImageResponse
                && id == other.id
                && fixedWidth == other.fixedWidth
                && fixedHeight == other.fixedHeight)

    /**
     * A null field counts as 0, so two instances with all fields null are equal and both hash to
     * 0.
     */
    override fun hashCode(): Int =
        ((((id?.hashCode() ?: 0) * 31) + (fixedWidth?.hashCode() ?: 0)) * 31) + (fixedHeight?.hashCode() ?: 0)

    override fun toString(): String {
        return "GiphyImageResponse(id=" + id + ", fixedWidth=" + fixedWidth + ", fixedHeight=" + fixedHeight + ")"
    }
}
