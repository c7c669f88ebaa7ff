/*
 * Gson model for one prize choice: an id that fulfils Identifiable, an optional prize value and
 * sticker, a type string and a selection flag.
 */
package app.prize.options

import app.common.adapter.Identifiable
import com.google.gson.annotations.SerializedName
import com.quaralio.consumer.ui.video.send.prize_categories.Sticker

data class PrizeOption(
    @SerializedName("id")
    override val id: Int,

    @SerializedName("prize_value")
    val prizeValue: String?,


    @SerializedName("sticker")
    val sticker: Sticker?,

    @SerializedName("type")
    val type: String,

    @SerializedName("isSelected")
    val isSelected: Boolean
) :
    Identifiable<Int>
