/*
 * Gson-decoded pair of an id and a sticker.
 */
package app.sticker.response

import com.google.gson.annotations.SerializedName

class UsersStickerResponse {

    /**
     * Private, so callers cannot read it, yet Gson still fills it, and equals, hashCode and
     * toString all include it. Two entries with the same sticker but different ids are therefore
     * unequal.
     */
    @SerializedName("id")
    private val id: Long? = null

    @SerializedName("sticker")
    val sticker : StickerResponse? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsersStickerResponse) return false

        if (id != other.id) return false
        if (sticker != other.sticker) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (sticker?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UsersStickerResponse(id=$id, sticker=$sticker)"
    }
}
