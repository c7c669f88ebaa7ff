/*
 * Holds a sticker's optional id, description, image URL and name, and flattens it into an Android
 * Parcel. The Parcel constructor must read in the same order that writeToParcel writes: a presence
 * int for id (1 followed by the long, or 0 alone), then the three strings. CREATOR rebuilds
 * instances through that constructor.
 */
package com.quaralio.lite_android.io.model.sticker_chest

import android.os.Parcel
import android.os.Parcelable

data class Sticker(val id: Long?,
                   val description: String?,
                   val imageUrl: String?,
                   val name: String?): Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A primitive long cannot carry null, so this flag tells the reader whether a long value
        // follows.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Sticker> {
        override fun createFromParcel(parcel: Parcel): Sticker {
            return Sticker(parcel)
        }

        override fun newArray(size: Int): Array<Sticker?> {
            return arrayOfNulls(size)
        }
    }
}
