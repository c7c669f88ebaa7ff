/*
 * Gson model pairing a user-sticker record id with its nested sticker and surprise box, both
 * nullable.
 */
package d.a.a.z.e.sticker

import com.google.gson.annotations.SerializedName
import d.a.a.z.e.surprise.SurpriseBoxResponse

data class UsersStickersResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("sticker") val sticker: UsersStickerResponse?,
    @SerializedName("surprise_box") val surpriseBox: SurpriseBoxResponse?
)
