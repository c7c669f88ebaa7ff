/*
 * Holds a candidate's id, name, image URL and active flag, and writes them to a Parcel as a long,
 * two strings and an int.
 */
package com.quaralio.lite_android.io.model.feed

import android.os.Parcel
import android.os.Parcelable

data class Candidate(
    val id: Long,
    val fullName: String,
    val profileImageUrl: String,
    val active: Boolean
) : Parcelable {

    /**
     * Field order must match writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(fullName)
        parcel.writeString(profileImageUrl)
        parcel.writeInt(if (active) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Candidate> = object : Parcelable.Creator<Candidate> {
            override fun createFromParcel(parcel: Parcel): Candidate {
                return Candidate(parcel)
            }

            override fun newArray(size: Int): Array<Candidate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
