/*
 * Parcelable argument pair of a user id and an optional user name. The nested creator rebuilds it
 * by reading the long first, then the string.
 */
package com.quaralio.lite_android.ui.profile.user_profile

import android.os.Parcel
import android.os.Parcelable

data class UserProfileArgs(
    val userId : Long,
    val userName : String?
) : Parcelable {
    class UserProfileArgsCreator : Parcelable.Creator<UserProfileArgs> {
        override fun createFromParcel(parcel : Parcel) : UserProfileArgs = UserProfileArgs(
            parcel.readLong(),
            parcel.readString()
        )

        override fun newArray(size : Int) : Array<UserProfileArgs?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel : Parcel, flags : Int) {
        // The write order must match the read order in createFromParcel, long first, or the fields
        // come back misaligned.
        parcel.writeLong(userId)
        parcel.writeString(userName)
    }

    override fun describeContents() : Int = 0

    companion object {
        @JvmField
        val CREATOR = UserProfileArgsCreator()
    }
}
