/*
 * Gson-mapped entry of the data array, holding id, username and nested images behind getters.
 * Equality compares images by GiphyImageResponse value equality.
 */
package app.giphy.model

import com.google.gson.annotations.SerializedName

class GiphyResponseData {
    @SerializedName("id")
    private var id: String? = null

    @SerializedName("username")
    private var username: String? = null

    @SerializedName("images")
    private var images: GiphyImageResponse? = null

    fun getId(): String? {
        return id
    }

    fun getImages(): GiphyImageResponse? {
        return images
    }

    fun getUsername(): String? {
        return username
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is GiphyResponseData
                && id == other.id
                && images == other.images
                && username == other.username)

    /**
     * A null field counts as 0, so partly filled entries still hash.
     */
    override fun hashCode(): Int =
        ((((id?.hashCode() ?: 0) * 31) + (images?.hashCode() ?: 0)) * 31) + (username?.hashCode() ?: 0)

    override fun toString(): String =
        "GiphyResponseData(id=${id}, images=${images}, username=${username})"
}
