/*
 * Ties a streak id to its prize, the prize instance, a state and the list of the user's stickers,
 * all decoded by Gson and all nullable. Equality and hashing recurse into PrizeResponse,
 * PrizeInstanceResponse and each UserStickerResponse. Two streaks therefore match only when their
 * whole nested trees match.
 */
package app.sticker.response

import com.google.gson.annotations.SerializedName
import com.quaralio.lite_android.io.response.sticker_chest.StickerStreakStatus

class StickerStreaksResponse {

    @SerializedName("id")
    val id: Long? = null

    @SerializedName("prize")
    val prize: PrizeResponse? = null

    @SerializedName("prize_instance")
    val prizeInstance: PrizeInstanceResponse? = null

    @SerializedName("state")
    val state: StickerStreakStatus? = null

    /**
     * Compared as a list in payload order, so the same stickers in another order make two streaks
     * unequal.
     */
    @SerializedName("users_stickers")
    val usersStickers: List<UserStickerResponse>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickerStreaksResponse) return false

        if (id != other.id) return false
        if (prize != other.prize) return false
        if (prizeInstance != other.prizeInstance) return false
        if (state != other.state) return false
        if (usersStickers != other.usersStickers) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (prize?.hashCode() ?: 0)
        result = 31 * result + (prizeInstance?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (usersStickers?.hashCode() ?: 0)
        return result
    }

    /**
     * Builds the text piece by piece, and each nested object adds its own full toString, including
     * the whole prize with its locations and media.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("StickerStreaksResponse(id=$id")
        sb.append(", prize=$prize")
        sb.append(", prizeInstance=$prizeInstance")
        sb.append(", state=$state")
        sb.append(", usersStickers=$usersStickers")
        sb.append(")")
        return sb.toString()
    }

}
