/*
 * Parcelable enum with a single constant, USER, which is stored in a Parcel by its name.
 */
package com.quaralio.lite_android.io.model.feed

import android.os.Parcel
import android.os.Parcelable

enum class AuthorType : Parcelable {
    USER;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthorType> = object : Parcelable.Creator<AuthorType> {
            override fun createFromParcel(parcel: Parcel): AuthorType {
                // valueOf throws IllegalArgumentException if the name read matches no constant, so
                // renaming USER stops parcels written under the old name from being read.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<AuthorType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
