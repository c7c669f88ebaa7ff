/*
 * Holds one media entry of a prize: an id, an Attachment and a position, none of them nullable, so
 * no presence flags are written. The attachment's own bytes sit between the id and the position.
 * Because of that, PrizeMediaCreator must consume them through Attachment.CREATOR before it reads
 * the position int.
 */
package com.quaralio.lite_android.io.model.sticker_chest

import android.os.Parcel
import android.os.Parcelable
import com.quaralio.lite_android.commonToMainProject.domainmodels.feed.Attachment

data class PrizeMedia(
    val id: Long,
    val attachment: Attachment,
    val position: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        attachment.writeToParcel(parcel, 0)
        // The position is written last, so the reader reaches it only after the attachment's bytes
        // have been consumed.
        parcel.writeInt(position)
    }

    class PrizeMediaCreator : Parcelable.Creator<PrizeMedia> {
        override fun createFromParcel(parcel: Parcel): PrizeMedia {
            return PrizeMedia(
                parcel.readLong(),
                Attachment.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<PrizeMedia?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = PrizeMediaCreator()
    }
}
