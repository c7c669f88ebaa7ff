/*
 * Immutable list entry for one GIF, with an Int id that serves as the Identifiable key, a url, a
 * pixel size and an optional username. equals, hashCode and toString cover all five fields.
 */
package app.giphy.model

import app.common.adapter.Identifiable
import com.google.gson.annotations.SerializedName

class GiphyListItem(
    @SerializedName("id")
    override val id: Int,
    @SerializedName("url")
    val url: String,
    @SerializedName("width")
    private val width: Int,
    @SerializedName("height")
    private val height: Int,
    @SerializedName("username")
    val username: String?,
) : Identifiable<Int> {

    override fun equals(other: Any?): Boolean =
        this === other || (other is GiphyListItem
                && id == other.id
                && url == other.url
                && width == other.width
                && height == other.height
                && username == other.username)

    /**
     * Folds the fields in declaration order with multiplier 31; a null username adds 0.
     */
    override fun hashCode(): Int =
        (((((((id.hashCode() * 31) + url.hashCode()) * 31) + width.hashCode()) * 31) + height.hashCode()) * 31) + (username?.hashCode() ?: 0)

    override fun toString(): String =
        "GiphyListItem(id=${id}, url=${url}, width=${width}, height=${height}, username=${username})"
}
