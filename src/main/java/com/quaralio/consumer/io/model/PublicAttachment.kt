/*
 * Carries an attachment id and thumbnail URL parsed from JSON, and packs them into a Parcel as an
 * int followed by a string, which the Parcel constructor reads back in that same order.
 */
package com.quaralio.consumer.io.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PublicAttachment(
  @SerializedName("id") val id: Int,
  @SerializedName("file_thumbnail_url") val thumbnailUrl: String
) : Parcelable {
  constructor(parcel: Parcel) :
    this(
      parcel.readInt(),
      parcel.readString()!!
    )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    parcel.writeString(thumbnailUrl)
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR =
      object : Parcelable.Creator<PublicAttachment> {
        override fun createFromParcel(parcel: Parcel): PublicAttachment =
          PublicAttachment(parcel)
        override fun newArray(size: Int): Array<out PublicAttachment?> =
          arrayOfNulls(size)
      }
  }
}
