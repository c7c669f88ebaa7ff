/*
 * Holds one team member row for the nomination list and turns it into and out of a Parcel so it
 * can travel in a Bundle. writeToParcel writes the fields in a fixed order and
 * CREATOR.createFromParcel reads them back in that same order, so the two must always change
 * together.
 */
package com.quaralio.lite_android.ui.nomination.list

import android.os.Parcel
import android.os.Parcelable
import app.nomination.base.NominationListItem
import com.quaralio.lite_android.ui.profile.solterex.model.Solterex

/**
 * checked is the only var, so selection can be toggled on an existing instance, and it also counts
 * in the generated equals and hashCode.
 */
data class NominationTeamMember(
    override val id: Long,
    val teamId: Long,
    val fullName: String,
    val email: String,
    val coverImage: String,
    val position: String,
    val profileImage: String,
    val isManager: Boolean,
    val city: String,
    val state: String,
    val address: String,
    val initials: String,
    val solterex: Solterex?,
    var checked: Boolean,
    val slug: String
) : NominationListItem(null),
    Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(teamId)
        parcel.writeString(fullName)
        parcel.writeString(email)
        parcel.writeString(coverImage)
        parcel.writeString(position)
        parcel.writeString(profileImage)
        // Booleans are stored as ints, 1 for true and 0 for false, and any non-zero value reads
        // back as true.
        parcel.writeInt(if (isManager) 1 else 0)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(address)
        parcel.writeString(initials)
        // A 1 or 0 flag comes before the optional solterex so the reader knows whether solterex
        // fields follow.
        solterex?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (checked) 1 else 0)
        parcel.writeString(slug)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NominationTeamMember> {
        override fun createFromParcel(parcel: Parcel): NominationTeamMember {
            // The reads must match writeToParcel's order exactly, and each !! throws a
            // NullPointerException if a string slot reads back as null.
            return NominationTeamMember(
                id = parcel.readLong(),
                teamId = parcel.readLong(),
                fullName = parcel.readString()!!,
                email = parcel.readString()!!,
                coverImage = parcel.readString()!!,
                position = parcel.readString()!!,
                profileImage = parcel.readString()!!,
                isManager = parcel.readInt() != 0,
                city = parcel.readString()!!,
                state = parcel.readString()!!,
                address = parcel.readString()!!,
                initials = parcel.readString()!!,
                solterex = if (parcel.readInt() != 0) Solterex.CREATOR.createFromParcel(parcel) as Solterex else null,
                checked = parcel.readInt() != 0,
                slug = parcel.readString()!!
            )
        }

        /**
         * Returns an array of nulls for the platform to fill.
         */
        override fun newArray(size: Int): Array<NominationTeamMember?> {
            return arrayOfNulls(size)
        }
    }
}
