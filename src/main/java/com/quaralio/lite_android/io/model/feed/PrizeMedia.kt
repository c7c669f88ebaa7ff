/*
 * Parcels one media item of a prize: its id, a nested FeedAttachmentPrize and its position, in
 * that order.
 */
package com.quaralio.lite_android.io.model.feed

import android.os.Parcel
import android.os.Parcelable

data class PrizeMedia(
    val id: Long,
    val attachment: FeedAttachmentPrize,
    val position: Int
): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PrizeMedia> = PrizeMediaCreator()
    }

    constructor(parcel: Parcel) : this(
            parcel.readLong(),
        parcel.let { FeedAttachmentPrize.CREATOR.createFromParcel(it) },
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        attachment.writeToParcel(parcel, 0)
        parcel.writeInt(position)
    }

    class PrizeMediaCreator: Parcelable.Creator<PrizeMedia> {
        override fun createFromParcel(parcel: Parcel): PrizeMedia {
            return PrizeMedia(parcel)
        }

        override fun newArray(size: Int): Array<PrizeMedia?> {
            return arrayOfNulls(size)
        }
    }
}
