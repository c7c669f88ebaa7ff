/*
 * Holds one mention that Gson decodes from the JSON keys in the annotations, and lets it pass
 * between Android components as a Parcelable. The Parcel constructor must read the fields in
 * exactly the order writeToParcel writes them.
 */
package com.quaralio.consumer.io.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MentionModel(
  @SerializedName("user_id") val userId: Int,
  @SerializedName("position") val position: Int,
  @SerializedName("user_full_name") val fullName: String,
  @SerializedName("user_username") val username: String
) : Parcelable {
  constructor(parcel: Parcel) :
    this(
      parcel.readInt(),
      parcel.readInt(),
      parcel.readString()!!, parcel.readString()!!
    )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(userId)
    parcel.writeInt(position)
    parcel.writeString(fullName)
    parcel.writeString(username)
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR =
      object : Parcelable.Creator<MentionModel> {
        override fun createFromParcel(parcel: Parcel): MentionModel =
          MentionModel(parcel)
        override fun newArray(size: Int): Array<out MentionModel?> =
          arrayOfNulls(size)
      }
  }
}
