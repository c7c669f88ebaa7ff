/*
 * Wraps a single integer option value and parcels it as one int.
 */
package com.quaralio.consumer.ui.profile.solterex.model

import android.os.Parcel
import android.os.Parcelable

data class Option(
    val value: Int
): Parcelable {

    /**
     * Reads back the single int that writeToParcel writes, so the two must stay symmetric if
     * fields are added.
     */
    constructor(parcel: Parcel)
            : this(
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Option> {
        override fun createFromParcel(parcel: Parcel): Option {
            return Option(parcel)
        }

        override fun newArray(size: Int): Array<Option?> {
            return arrayOfNulls(size)
        }
    }
}
