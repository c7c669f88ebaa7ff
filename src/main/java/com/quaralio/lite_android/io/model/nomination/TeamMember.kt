/*
 * Carries one team member as parsed from JSON by Gson through the SerializedName keys, and lets it
 * pass between Android components as a Parcelable. The secondary constructor rebuilds an instance
 * by reading fields in exactly the order writeToParcel writes them, and CREATOR routes
 * unparcelling through that constructor. The checked flag is transient, so Gson skips it. It is
 * still written to and read from the parcel, so it survives parcelling but not JSON.
 */
package com.quaralio.lite_android.io.model.nomination

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.quaralio.lite_android.ui.profile.solterex.model.Solterex

data class TeamMember(
    @SerializedName("id") val id: Long,
    @SerializedName("teamId") val teamId: Long,
    @SerializedName("name") val name: String,
    @SerializedName("email") val email: String,
    @SerializedName("coverImage") val coverImage: String,
    @SerializedName("position") val position: String,
    @SerializedName("profileImage") val profileImage: String,
    @SerializedName("isManager") val isManager: Boolean,
    @SerializedName("city") val city: String,
    @SerializedName("state") val state: String,
    @SerializedName("address") val address: String,
    @SerializedName("initials") val initials: String,
    @SerializedName("solterex") val solterex: Solterex?,
    @Transient var checked: Boolean = false,
    @SerializedName("username") val username: String
) : Parcelable {
    /**
     * Each read must line up with the matching write in writeToParcel, and reordering or adding a
     * field on one side only shifts every later read. A null string read from the parcel makes the
     * !! throw. The Solterex is parsed only when the preceding int is nonzero: a flag of 0 yields
     * null and consumes nothing further.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().takeIf { it != 0 }?.let { Solterex.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(teamId)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(coverImage)
        parcel.writeString(position)
        parcel.writeString(profileImage)
        parcel.writeInt(if (isManager) 1 else 0)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(address)
        parcel.writeString(initials)
        // Writes a presence flag so the reader knows whether to parse a nested Solterex.
        parcel.writeInt(if (solterex != null) 1 else 0)
        // The nested fields are written inline right after the presence int, which is where the
        // constructor expects them.
        solterex?.writeToParcel(parcel, 0)
        parcel.writeInt(if (checked) 1 else 0)
        parcel.writeString(username)
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamMember> {
        override fun createFromParcel(parcel: Parcel): TeamMember {
            return TeamMember(parcel)
        }

        /**
         * Returns an all-null array of the requested size, for the caller to fill.
         */
        override fun newArray(size: Int): Array<TeamMember?> {
            return arrayOfNulls(size)
        }
    }
}
