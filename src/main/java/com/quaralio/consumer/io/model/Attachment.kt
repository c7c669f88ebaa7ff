/*
 * Describes a media file attached to a feed item, filled by Gson from the JSON keys and passed
 * between Android components as a Parcelable. writeToParcel and AttachmentCreator handle the id
 * and then five strings in one fixed order.
 */
package com.quaralio.consumer.io.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Attachment(@SerializedName("id") val id: Int,
                      @SerializedName("file_url") val fileUrl: String,
                      @SerializedName("file_thumbnail_url") val thumbnailUrl: String,
                      @SerializedName("file_stream_url") val fileStreamUrl: String?,
                      @SerializedName("file_optimized_url") val fileOptimizedUrl: String?,
                      @SerializedName("file_gif_url") val fileGifUrl: String?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = AttachmentCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
            parcel: Parcel,
            flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(fileUrl)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(fileStreamUrl)
        parcel.writeString(fileOptimizedUrl)
        parcel.writeString(fileGifUrl)
    }

    class AttachmentCreator : Parcelable.Creator<Attachment> {
        /**
         * The first two strings are non-null properties, so the !! assertions hold for parcels
         * written by writeToParcel; a parcel with nulls in those slots throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): Attachment {
            return Attachment(parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Attachment?> {
            return arrayOfNulls(size)
        }
    }
}
