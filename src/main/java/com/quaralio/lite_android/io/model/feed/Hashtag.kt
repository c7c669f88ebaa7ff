/*
 * Holds a hashtag's id, event count and name, flattened to a Parcel as a long, an int and a string
 * in that order and rebuilt by HashtagCreator reading the same order.
 */
package com.quaralio.lite_android.io.model.feed

import android.os.Parcel
import android.os.Parcelable

data class Hashtag(
    val id: Long,
    val eventsCount: Int,
    val name: String
) : Parcelable {
    //region Parcelable
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.id)
        parcel.writeInt(this.eventsCount)
        parcel.writeString(this.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = HashtagCreator()
    }

    class HashtagCreator : Parcelable.Creator<Hashtag> {
        override fun createFromParcel(parcel: Parcel): Hashtag {
            // readString() returns a nullable value, so the !! on the name throws if the parcel
            // holds null in that slot.
            return Hashtag(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Hashtag?> {
            return arrayOfNulls(size)
        }
    }
    //endregion
}
