/*
 * Pairs a reaction id with an attachment and a share type, parcelled as the id, then the
 * attachment's own fields, then the share type's constant name.
 */
package com.quaralio.consumer.io.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Reaction(
  @SerializedName("id") val id: Int,
  @SerializedName("attachment") val attachment: Attachment,
  @SerializedName("share_type") val shareType: ShareType
) : Parcelable {
  constructor(parcel: Parcel) :
    this(
      parcel.readInt(),
      Attachment.CREATOR.createFromParcel(parcel),
      ShareType.valueOf(parcel.readString()!!),
    )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    attachment.writeToParcel(parcel, 0)
    parcel.writeString(shareType.name)
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR =
      object : Parcelable.Creator<Reaction> {
        override fun createFromParcel(parcel: Parcel): Reaction =
          Reaction(parcel)
        override fun newArray(size: Int): Array<out Reaction?> =
          arrayOfNulls(size)
      }
  }
}
