package com.quaralio.consumer.io.response

import com.google.gson.annotations.SerializedName
import com.quaralio.consumer.ui.video.send.prize_categories.PrizeInstance

/**
 * A sticker streak of the treasure chest as the server sends it: status "active" or "used", the
 * prize instance once redeemed, and one entry per collected sticker.
 */
data class TreasureChestStreak(
    @SerializedName("id") val id: Int,
    @SerializedName("status") val status: String,
    @SerializedName("prize_instance") val prizeInstance: PrizeInstance?,
    @SerializedName("stickers") val stickers: List<TreasureChestSticker>
)
