package com.quaralio.consumer.io.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.quaralio.consumer.ui.video.send.prize_categories.PrizeInstance
import kotlinx.android.parcel.Parcelize

/**
 * A sticker streak of the treasure chest as the server sends it: status "active" or "used", the
 * prize instance once redeemed, and one entry per collected sticker. Parcelable, as the gift dialog
 * receives the streaks in its arguments.
 */
@Parcelize
data class TreasureChestStreak(
    @SerializedName("id") val id: Int,
    @SerializedName("status") val status: String,
    @SerializedName("prize_instance") val prizeInstance: PrizeInstance?,
    @SerializedName("stickers") val stickers: List<TreasureChestSticker>
) : Parcelable
