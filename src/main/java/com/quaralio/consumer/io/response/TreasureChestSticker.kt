package com.quaralio.consumer.io.response

import com.google.gson.annotations.SerializedName
import com.quaralio.consumer.io.model.User
import com.quaralio.consumer.ui.video.send.prize_categories.Sticker

/**
 * One collected sticker of a streak: it came with a surprise (sourceSurprise names its sender),
 * was bought with gold (sourcePurchase), or was a gift (neither).
 */
data class TreasureChestSticker(
    @SerializedName("id") val id: Int,
    @SerializedName("sticker") val sticker: Sticker,
    @SerializedName("source_surprise") val sourceSurprise: SourceSurprise?,
    @SerializedName("source_purchase") val sourcePurchase: SourcePurchase?
) {
    data class SourceSurprise(@SerializedName("sender") val sender: User)

    data class SourcePurchase(@SerializedName("id") val id: Int)
}
