/*
 * Holds a prize instance's optional id and claim URL for passing in a Parcel. The id is written as
 * an int presence flag followed by the long, and claimUrl goes through writeString, which handles
 * null itself. PrizeInstanceCreator must read the values in exactly this order, or claimUrl would
 * be read from the wrong bytes.
 */
package com.quaralio.lite_android.io.model.sticker_chest

import android.os.Parcel
import android.os.Parcelable

data class PrizeInstance(
    val id: Long?,
    val claimUrl: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(claimUrl)
    }

    class PrizeInstanceCreator : Parcelable.Creator<PrizeInstance> {
        override fun createFromParcel(parcel: Parcel): PrizeInstance {
            return PrizeInstance(
                if (parcel.readInt() != 0) {
                    // With the flag at 0, the id is read as null and the next read goes straight
                    // to claimUrl.
                    parcel.readLong()
                } else {
                    null
                },
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<PrizeInstance?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = PrizeInstanceCreator()
    }
}
