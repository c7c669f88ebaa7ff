/*
 * Wraps a story id for Gson parsing and for Parcel transfer; the Parcel holds just that one Int.
 */
package com.quaralio.consumer.io.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Story(@SerializedName("id")
                 val id: Int): Parcelable {
    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Story> {
        override fun createFromParcel(parcel: Parcel): Story {
            return Story(parcel)
        }

        /**
         * Gives an array of nulls of the requested size for the platform to fill when it unparcels
         * story arrays.
         */
        override fun newArray(size: Int): Array<Story?> {
            return arrayOfNulls(size)
        }
    }

}
