/*
 * Holds a user profile that is filled from JSON, with Gson field-name annotations, and can be
 * passed through an Android Parcel. Computed properties derive a role, a map point, a first name,
 * an avatar preview URL and a completion fraction from the stored fields. writeToParcel and
 * CREATOR.createFromParcel must handle fields in exactly the same order. Nullable numbers,
 * nullable booleans and the solterex are each preceded by an int presence flag.
 */
package com.quaralio.lite_android.database.entity

import android.os.Parcel
import android.os.Parcelable
import app.model2.GeoPoint
import app.profile.solterex.SolterexManager
import com.google.gson.annotations.SerializedName
import com.quaralio.lite_android.io.enums.Role
import com.quaralio.lite_android.ui.profile.solterex.model.Solterex

/**
 * createFromParcel passes values to this constructor by position, so reordering or inserting a
 * parameter needs the same change in writeToParcel and in the CREATOR argument list.
 */
data class Profile(
    
    val id: Long,
    
    val teamId: Long,
    
    val department: String,
    
    val position: String,
    
    val email: String,
    
    @SerializedName("full_name")
    val fullName: String,
    
    @SerializedName("profile_image_url")
    val profileImageUrl: String,
    
    val initials: String,
    
    val userRole: String,
    
    val about: String,
    
    val address: String?,
    
    val city: String?,
    
    val country: String?,
    
    val latitude: Double?,
    
    val longitude: Double?,
    
    val accountRoleRaw: String?,
    
    val premium: Boolean,
    
    val solterex: Solterex?,
    
    val phoneNumber: String?,
    
    val phoneNumberVerified: Boolean?,
    
    val onboardingCompleted: Boolean?,
) : Parcelable {
    
    val accountRole: Role
        get() {
            // A null raw role becomes an empty string and is matched like any other key, so it
            // gives UNKNOWN unless one of the candidate roles has an empty key.
            val key = accountRoleRaw ?: ""
            // Only the first four declared Role constants are candidates, so a key that matches a
            // later constant still yields UNKNOWN.
            return Role.values().take(4).firstOrNull { it.key == key } ?: Role.UNKNOWN
        }
    
    fun calculateCompleteProgress(): Float {
        // These are six equally weighted checks. An image or solterex counts as a single item, and
        // a blank address counts as missing.
        val booleans =
            listOf(profileImageUrl.isNotEmpty() || hasSolterex(), fullName.isNotEmpty(), position.isNotEmpty(), department.isNotEmpty(), about.isNotEmpty(), !address.isNullOrBlank())
        val completedCount = booleans.count { it }
        // The result ranges from 0 to 1. For example, an image, a name and a position with
        // everything else empty gives 3 / 6 = 0.5.
        return completedCount.toFloat() / booleans.size
    }
    
    val solterexUrl: String
        get() = if (solterex != null) {
            SolterexManager.previewUrl(solterex, "body")
        } else {
            "https://preview.solterex.com/avatar-builder-v3/preview/body?hair=1346&nose=1436&eye=1614&body=2&gender=1&hat=2875&skin_tone=11831872&face_proportion=1&scale=1&outfit=1017928&style=5&rotation=0&brow=1542&beard=1662&ear=1428&glasses=-1"
        }
    
    val latLng: GeoPoint?
        get() = if (latitude != null && longitude != null) GeoPoint(latitude, longitude) else null
    
    val name: String
        get() = fullName.split(" ").getOrNull(0) ?: ""
    
    fun hasSolterex(): Boolean {
        // A solterex with gender 0 is treated as not set
        return solterex != null && solterex.gender != 0
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(teamId)
        dest.writeString(department)
        dest.writeString(position)
        dest.writeString(email)
        dest.writeString(fullName)
        dest.writeString(profileImageUrl)
        dest.writeString(initials)
        dest.writeString(userRole)
        dest.writeString(about)
        dest.writeString(address)
        dest.writeString(city)
        dest.writeString(country)
        
        // The flag tells the reader whether a double follows; createFromParcel checks it at the
        // same position.
        if (latitude != null) {
            dest.writeInt(1) // Non-null indicator
            dest.writeDouble(latitude)
        } else {
            dest.writeInt(0) // Null indicator
        }
        
        if (longitude != null) {
            dest.writeInt(1) // Non-null indicator
            dest.writeDouble(longitude)
        } else {
            dest.writeInt(0) // Null indicator
        }
        
        dest.writeString(accountRoleRaw)
        // The premium flag is stored as 1 or 0, and any nonzero value reads back as true.
        dest.writeInt(if (premium) 1 else 0)
        
        if (solterex != null) {
            dest.writeInt(1) // Non-null indicator
            // Solterex writes its own fields inline here, and the reader hands the parcel to
            // Solterex.CREATOR at the same offset.
            solterex.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0) // Null indicator
        }
        
        dest.writeString(phoneNumber)
        
        // A nullable Boolean takes two ints: a presence flag, then the value as 1 or 0.
        if (phoneNumberVerified != null) {
            dest.writeInt(1) // Non-null indicator
            dest.writeInt(if (phoneNumberVerified) 1 else 0)
        } else {
            dest.writeInt(0) // Null indicator
        }
        
        if (onboardingCompleted != null) {
            dest.writeInt(1) // Non-null indicator
            dest.writeInt(if (onboardingCompleted) 1 else 0)
        } else {
            dest.writeInt(0) // Null indicator
        }
    }
    
    companion object CREATOR : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile {
            return Profile(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,  // Check if non-null
                if (parcel.readInt() != 0) parcel.readDouble() else null,  // Check if non-null
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) Solterex.CREATOR.createFromParcel(parcel) as Solterex else null,  // Check if non-null
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,  // Check if non-null
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,  // Check if non-null
            )
        }
        
        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }

}
