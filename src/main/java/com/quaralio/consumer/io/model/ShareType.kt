/*
 * Lists the share scopes, each with its API key and a string resource id for display. Gson maps
 * JSON values to constants through SerializedName, while parcelling stores only the constant name.
 */
package com.quaralio.consumer.io.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.quaralio.R

enum class ShareType(val key: String, val nameResId: Int) : Parcelable {
  @SerializedName("direct")
  DIRECT(key = "direct", nameResId = R.string.private_string),
  @SerializedName("among_all")
  ALL(key = "among_all", nameResId = R.string.public_string),
  @SerializedName("among_friends")
  FRIENDS(key = "among_friends", nameResId = R.string.friends),
  ;

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(this.name)
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR =
      object : Parcelable.Creator<ShareType> {
        override fun createFromParcel(parcel: Parcel): ShareType =
          ShareType.valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<out ShareType?> =
          arrayOfNulls(size)
      }
  }
}
