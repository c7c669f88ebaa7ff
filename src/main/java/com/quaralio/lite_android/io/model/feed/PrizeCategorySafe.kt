/*
 * Holds a prize category's id and name and flattens them into a Parcel as a long followed by a
 * string, then rebuilds them in the same order.
 */
package com.quaralio.lite_android.io.model.feed

import android.os.Parcel
import android.os.Parcelable

data class PrizeCategorySafe(
        val id: Long,
        val name: String
): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PrizeCategorySafe> = PrizeCategorySafeCreator()
    }

    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
    }

    class PrizeCategorySafeCreator: Parcelable.Creator<PrizeCategorySafe> {
        override fun createFromParcel(parcel: Parcel): PrizeCategorySafe {
            return PrizeCategorySafe(parcel)
        }

        override fun newArray(size: Int): Array<PrizeCategorySafe?> {
            return arrayOfNulls(size)
        }
    }
}
