/*
 * Holds a user mention with user id, position, full name and username, and writes it to a Parcel
 * in a fixed field order.
 */
package com.quaralio.lite_android.io.model

import android.os.Parcel
import android.os.Parcelable

data class MentionModel(val userId: Long, val position: Int, val fullName: String, val username: String) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them, so both lists must change
     * together; the !! throws NullPointerException if a null string was stored.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
    )

    /**
     * Order here must match the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeInt(position)
        parcel.writeString(fullName)
        parcel.writeString(username)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MentionModel> = object : Parcelable.Creator<MentionModel> {
            override fun createFromParcel(parcel: Parcel): MentionModel {
                return MentionModel(parcel)
            }

            override fun newArray(size: Int): Array<MentionModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
