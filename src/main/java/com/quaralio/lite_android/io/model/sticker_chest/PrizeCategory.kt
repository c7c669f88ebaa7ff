/*
 * Holds a prize category's optional id and name and moves them through a Parcel. The id is written
 * as an int presence flag followed by the long, and the name goes through writeString, which
 * carries null itself. PrizeCategoryCreator reads the values back in that same order, and Prize
 * embeds these bytes inside its own record.
 */
package com.quaralio.lite_android.io.model.sticker_chest

import android.os.Parcel
import android.os.Parcelable

data class PrizeCategory(
    val id: Long?,
    val name: String?,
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
        parcel.writeString(name)
    }

    class PrizeCategoryCreator : Parcelable.Creator<PrizeCategory> {
        override fun createFromParcel(parcel: Parcel): PrizeCategory {
            return PrizeCategory(
                if (parcel.readInt() != 0) {
                    // The long is read only when the flag is nonzero, so a null id takes up just
                    // one int.
                    parcel.readLong()
                } else {
                    null
                },
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<PrizeCategory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = PrizeCategoryCreator()
    }
}
