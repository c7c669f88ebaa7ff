/*
 * Carries a prize sticker's id, description, image URL and name across a Parcel through a
 * hand-written Parcelable with a matching CREATOR.
 */
package com.quaralio.lite_android.io.model.feed

import android.os.Parcel
import android.os.Parcelable

/**
 * A prize's sticker with every field present. Parcelled inline in field order.
 */
data class StickerSafe(
    val id: Long,
    val description: String,
    val imageUrl: String,
    val name: String
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StickerSafe> = object : Parcelable.Creator<StickerSafe> {
            // Reads the three strings in the order writeToParcel writes them; since all are
            // strings, swapping two would mix up description, imageUrl and name without any error.
            override fun createFromParcel(parcel: Parcel) =
                StickerSafe(parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<StickerSafe?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
    }
}
