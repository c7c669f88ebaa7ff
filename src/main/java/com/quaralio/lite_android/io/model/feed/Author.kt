/*
 * Describes a post author with id, company domain, name, image URL and team, and derives initials
 * from the full name. It is written to and read from a Parcel field by field, in the same order
 * both ways.
 */
package com.quaralio.lite_android.io.model.feed

import android.os.Parcel
import android.os.Parcelable

import app.ui.bindings.AvatarColors

data class Author(
    val id: Long,
    val companyDomain: String,
    val fullName: String,
    val profileImageUrl: String,
    val teamId: Long,
    val teamName: String
) : Parcelable {

    /**
     * Reads two longs and four strings in writeToParcel's order; any null string throws at the !!.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
    )

    /**
     * Recomputed from fullName by AvatarColors.initials on each access, and never written to the
     * parcel.
     */
    val getInitials: String
        get() = AvatarColors.initials(fullName)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(companyDomain)
        parcel.writeString(fullName)
        parcel.writeString(profileImageUrl)
        parcel.writeLong(teamId)
        parcel.writeString(teamName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Author> = object : Parcelable.Creator<Author> {
            override fun createFromParcel(parcel: Parcel): Author {
                return Author(parcel)
            }

            override fun newArray(size: Int): Array<Author?> {
                return arrayOfNulls(size)
            }
        }
    }
}
