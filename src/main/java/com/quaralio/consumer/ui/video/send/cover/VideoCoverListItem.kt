/*
 * Holds one candidate cover frame: its timestamp, bitmap and selection flag. The item is
 * parcelable, and its timestamp serves as its list identity.
 */
package com.quaralio.consumer.ui.video.send.cover

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import app.common.adapter.Identifiable

data class VideoCoverListItem(
  val time: Long,
  val bitmap: Bitmap,
  val isSelected: Boolean = false
) : Identifiable<Long>, Parcelable {

  /**
   * Two items with the same timestamp count as the same item.
   */
  override val id: Long = time

  /**
   * The write order here (time, bitmap, then the flag as 1 or 0) must match the read order in
   * createFromParcel.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(time)
    bitmap.writeToParcel(parcel, 0)
    parcel.writeInt(if (isSelected) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<VideoCoverListItem> {
    override fun createFromParcel(parcel: Parcel): VideoCoverListItem {
      return VideoCoverListItem(
        parcel.readLong(),
        Bitmap.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<VideoCoverListItem?> {
      return arrayOfNulls(size)
    }
  }
}
