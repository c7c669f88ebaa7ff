/*
 * Holds a user profile that Gson fills from snake_case JSON keys and that Android passes between
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the five
 * fields in the same order. initials and isMysteryUser derive display values from the name fields.
 */
package com.quaralio.consumer.ui.melronia.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Locale

data class UserData(
    val id: Int,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("full_name") val fullName: String,
    @SerializedName("profile_photo_url") val profileUrl: String?
) : Parcelable {

    val initials: String
        get() {
            // This takes the first character of each name, so "ada" and "lovelace" give "AL". An
            // empty name adds nothing, and if both names are empty the result is empty.
            val fi = firstName.firstOrNull()?.toString() ?: ""
            val li = lastName.firstOrNull()?.toString() ?: ""
            return (fi + li).uppercase(Locale.getDefault())
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(fullName)
        parcel.writeString(profileUrl)
    }

    fun isMysteryUser(): Boolean {
        // Only fullName is checked; firstName and lastName play no part here.
        return this.fullName.isEmpty()
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserData> {
        override fun createFromParcel(parcel: Parcel): UserData = UserData(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()
        )
        override fun newArray(size: Int): Array<UserData?> = arrayOfNulls(size)
    }
}
