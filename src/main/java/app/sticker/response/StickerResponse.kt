/*
 * Holds a sticker's id, description, image URL and name as decoded by Gson. PrizeResponse,
 * UserStickerResponse and UsersStickerResponse embed it, so its structural equals and hashCode
 * feed into theirs.
 */
package app.sticker.response

import com.google.gson.annotations.SerializedName

class StickerResponse {
    @SerializedName("id")
    val id : Long? = null

    @SerializedName("description")
    val description: String? = null

    @SerializedName("image_url")
    val imageUrl: String? = null

    @SerializedName("name")
    val name : String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickerResponse) return false

        if (id != other.id) return false
        if (description != other.description) return false
        if (imageUrl != other.imageUrl) return false
        if (name != other.name) return false

        return true
    }

    /**
     * A sticker with every field null hashes to 0, since the null id gives 0 and each later step
     * is 31 * 0 + 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StickerResponse(id=$id, description=$description, imageUrl=$imageUrl, name=$name)"
    }
}
