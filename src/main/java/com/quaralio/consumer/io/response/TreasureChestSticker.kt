package com.quaralio.consumer.io.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.quaralio.consumer.io.model.User
import com.quaralio.consumer.ui.video.send.prize_categories.Sticker
import kotlinx.android.parcel.Parcelize

/**
 * One collected sticker of a streak: it came with a surprise (sourceSurprise names its sender),
 * was bought with gold (sourcePurchase), or was a gift (neither).
 */
@Parcelize
data class TreasureChestSticker(
    @SerializedName("id") val id: Int,
    @SerializedName("sticker") val sticker: Sticker,
    @SerializedName("source_surprise") val sourceSurprise: SourceSurprise?,
    @SerializedName("source_purchase") val sourcePurchase: SourcePurchase?
) : Parcelable {
    @Parcelize
    data class SourceSurprise(@SerializedName("sender") val sender: User) : Parcelable

    @Parcelize
    data class SourcePurchase(@SerializedName("id") val id: Int) : Parcelable
}
