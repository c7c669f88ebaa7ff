/*
 * Pairs a sticker with a surprise box for one user entry, decoded by Gson. equals and hashCode
 * cover the id, surpriseBox and sticker fields.
 */
package app.sticker.response

import com.google.gson.annotations.SerializedName
import d.a.a.z.e.surprise.SurpriseBoxResponse

class UserStickerResponse {

    @SerializedName("id")
    val id: Long? = null

    @SerializedName("surprise_box")
    val surpriseBox : SurpriseBoxResponse? = null

    @SerializedName("sticker")
    val sticker : StickerResponse? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserStickerResponse) return false

        if (id != other.id) return false
        // surpriseBox is compared with SurpriseBoxResponse's own equals, so this class's equality
        // goes only as deep as that type defines.
        if (surpriseBox != other.surpriseBox) return false
        if (sticker != other.sticker) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (surpriseBox?.hashCode() ?: 0)
        result = 31 * result + (sticker?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserStickerResponse(id=$id, surpriseBox=$surpriseBox, sticker=$sticker)"
    }
}
