/*
 * Models one prize collection entry as an immutable list row that can be flattened into a Parcel
 * to cross Android component boundaries and rebuilt by the CREATOR companion. The write side and
 * the read side must keep exactly the same field order.
 */
package com.quaralio.lite_android.interactors.dorvora

import android.os.Parcel
import android.os.Parcelable
import app.list.delegates.ListItem

data class DorvoRaPrizeCollectionItem(
    val id: Long,
    val thumbnailUrl: String,
    val videoUrl: String,
    val description: String,
    val providedBy: String,
    val providedByImageUrl: String,
    val category: String,
) : ListItem, Parcelable {
    /**
     * Writes id as a long, then the six strings in constructor order. A new field must take the
     * same slot here and in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(videoUrl)
        parcel.writeString(description)
        parcel.writeString(providedBy)
        parcel.writeString(providedByImageUrl)
        parcel.writeString(category)
    }

    /**
     * Zero, because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DorvoRaPrizeCollectionItem> {
        override fun createFromParcel(parcel: Parcel): DorvoRaPrizeCollectionItem {
            // fields are read in the order writeToParcel writes them
            return DorvoRaPrizeCollectionItem(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<DorvoRaPrizeCollectionItem?> {
            return arrayOfNulls(size)
        }
    }
}
