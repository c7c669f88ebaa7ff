/*
 * Holds one selectable integer, filled by Gson from the value key and carried through a Parcel as
 * a single int.
 */
package com.quaralio.lite_android.ui.profile.solterex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Option(
    @SerializedName("value")
    val value: Int
): Parcelable{
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(value)
        }
    }

    /**
     * Reads back the one int that writeToParcel wrote, so a category can read its options one
     * after another.
     */
    constructor(parcel: Parcel) : this(parcel.readInt())
    companion object CREATOR : Parcelable.Creator<Option> {
        override fun createFromParcel(parcel: Parcel): Option {
            return Option(parcel)
        }

        override fun newArray(size: Int): Array<Option?> {
            return arrayOfNulls(size)
        }
    }
}
