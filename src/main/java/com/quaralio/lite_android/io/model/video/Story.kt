/*
 * Wraps a single story id and parcels it as one int.
 */
package com.quaralio.lite_android.io.model.video

import android.os.Parcel
import android.os.Parcelable

data class Story(val id: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Story> = object : Parcelable.Creator<Story> {
            // Reading and writing each handle just one int, so a new field must be added to both
            // at the same position.
            override fun createFromParcel(parcelIn: Parcel) = Story(parcelIn.readInt())

            override fun newArray(size: Int) = arrayOfNulls<Story>(size)
        }
    }
}
