/*
 * Bundles a feed entry with its sender, its attachment and an optional surprise and story, and
 * parcels them as one flat stream. The stream holds the id, then the nested objects' own fields,
 * then a 1/0 presence flag before each nullable part. Reading depends on that exact order, because
 * the nested creators consume bytes straight from the shared parcel.
 */
package com.quaralio.consumer.io.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PublicFeedInstance(
  @SerializedName("id") val id: Int,
  @SerializedName("sender") val sender: PublicUser,
  @SerializedName("attachment") val attachment: PublicAttachment,
  @SerializedName("source_surprise") val surprise: PublicSurprise?,
  @SerializedName("source_story") val story: Story?
) : Parcelable {
  constructor(parcel: Parcel) :
    this(
      parcel.readInt(),
      PublicUser.CREATOR.createFromParcel(parcel),
      PublicAttachment.CREATOR.createFromParcel(parcel),
      if (parcel.readInt() != 0 ) PublicSurprise.CREATOR.createFromParcel(parcel) else null,
      if (parcel.readInt() != 0) Story.CREATOR.createFromParcel(parcel) else null
    )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    sender.writeToParcel(parcel, 0)
    attachment.writeToParcel(parcel, 0)
    surprise?.let {
      parcel.writeInt(1)
      surprise.writeToParcel(parcel, 0)
    } ?: run { parcel.writeInt(0) }
    story?.let { story ->
      parcel.writeInt(1)
      story.writeToParcel(parcel, 0)
    } ?: run { parcel.writeInt(0) }
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR =
      object : Parcelable.Creator<PublicFeedInstance> {
        override fun createFromParcel(parcel: Parcel): PublicFeedInstance =
          PublicFeedInstance(parcel)
        override fun newArray(size: Int): Array<out PublicFeedInstance?> =
          arrayOfNulls(size)
      }
  }
}
