/*
 * Holds a surprise id and an optional receiver, parcelled as the id, then a 1/0 flag, then the
 * receiver's fields only when the flag is 1.
 */
package com.quaralio.consumer.io.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PublicSurprise(
  @SerializedName("id") val id: Int,
  @SerializedName("receiver") val receiverUser: PublicUser?,
) : Parcelable {
  constructor(parcel: Parcel) :
    this(
      parcel.readInt(),
      if (parcel.readInt() != 0) PublicUser.CREATOR.createFromParcel(parcel) else null,
    )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    receiverUser?.let {
      parcel.writeInt(1)
      receiverUser.writeToParcel(parcel, 0)
    } ?: run { parcel.writeInt(0) }
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR =
      object : Parcelable.Creator<PublicSurprise> {
        override fun createFromParcel(parcel: Parcel): PublicSurprise =
          PublicSurprise(parcel)
        override fun newArray(size: Int): Array<out PublicSurprise?> =
          arrayOfNulls(size)
      }
  }
}
