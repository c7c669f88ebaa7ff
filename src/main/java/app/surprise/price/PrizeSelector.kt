/*
 * Gson model of a gift option, whose constructor defaults fill any field left out.
 */
package app.surprise.price

import com.google.gson.annotations.SerializedName

data class PrizeSelector
  (
    @SerializedName("gift_option_type")
    val type: String = "",

    @SerializedName("instant_win")
    val instantWin: Boolean = false,

    @SerializedName("gift_option_id")
    val giftOptionId: Int = -1,

    @SerializedName("stickerName")
    val stickerName: String = "",

    @SerializedName("stickerImageUrl")
    val stickerImageUrl: String = ""
  ) {
  // True only when type is exactly "chosen", and the match is case-sensitive.
  val isChosen : Boolean
    get() = type == "chosen"
}
