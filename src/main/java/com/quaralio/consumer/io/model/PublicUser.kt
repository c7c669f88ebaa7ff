/*
 * Represents a user from JSON with mostly nullable text fields. It parcels them as an int id, six
 * strings and a boolean encoded as an int, in the same order the Parcel constructor reads them
 * back. PublicFeedInstance and PublicSurprise nest this layout, so changing it shifts every field
 * read after it there.
 */
package com.quaralio.consumer.io.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PublicUser(
  @SerializedName("id") val id: Int,
  @SerializedName("first_name") val firstName: String?,
  @SerializedName("last_name") val lastName: String?,
  @SerializedName("full_name") val fullName: String?,
  @SerializedName("email") val email: String?,
  @SerializedName("phone") val phone: String?,
  @SerializedName("profile_photo_url") val profilePhotoUrl: String?,
  @SerializedName("registered") val registered: Boolean,
) : Parcelable {
  constructor(parcel: Parcel) :
    this(
      parcel.readInt(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readInt() != 0,
    )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    parcel.writeString(firstName)
    parcel.writeString(lastName)
    parcel.writeString(fullName)
    parcel.writeString(email)
    parcel.writeString(phone)
    parcel.writeString(profilePhotoUrl)
    parcel.writeInt(if (registered) 1 else 0)
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR =
      object : Parcelable.Creator<PublicUser> {
        override fun createFromParcel(parcel: Parcel): PublicUser =
          PublicUser(parcel)
        override fun newArray(size: Int): Array<out PublicUser?> =
          arrayOfNulls(size)
      }
  }
}
