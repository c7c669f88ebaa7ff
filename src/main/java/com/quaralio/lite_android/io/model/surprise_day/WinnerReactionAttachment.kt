/*
 * Describes one media attachment of a winner reaction, with its URLs, content type, counts and
 * processing status, and makes it Parcelable. Fields go into the parcel in declaration order, and
 * the creator reads them back in that same order. The enums are stored by name.
 */
package com.quaralio.lite_android.io.model.surprise_day

import android.os.Parcel
import android.os.Parcelable
import com.quaralio.lite_android.io.enums.GridContentType

data class WinnerReactionAttachment(val id: Long,
                                    val fileUrl: String,
                                    val thumbnailUrl: String,
                                    val fileStreamUrl: String?,
                                    val fileOptimizedUrl: String?,
                                    val fileGifUrl: String?,
                                    val resourceType: GridContentType,
                                    val likesCount: Int,
                                    val liked: Boolean,
                                    val commentsCount: Int,
                                    val status: Status) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(fileUrl)
        parcel.writeString(thumbnailUrl)
        // The stream, optimized and GIF URLs may be null, and writeString stores null directly.
        parcel.writeString(fileStreamUrl)
        parcel.writeString(fileOptimizedUrl)
        parcel.writeString(fileGifUrl)
        // Enums travel as their name. On reading, valueOf throws IllegalArgumentException if the
        // name matches no constant.
        parcel.writeString(resourceType.name)
        parcel.writeInt(likesCount)
        parcel.writeInt(if (liked) 1 else 0)
        parcel.writeInt(commentsCount)
        parcel.writeString(status.name)
    }

    /**
     * Stored and read only by name, so changing the order of the constants does not affect
     * parcels.
     */
    enum class Status {
        INITIALIZED, PROCESSED
    }

    class WinnerReactionAttachmentCreator : Parcelable.Creator<WinnerReactionAttachment> {
        override fun createFromParcel(parcel: Parcel) = WinnerReactionAttachment(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                GridContentType.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                Status.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<WinnerReactionAttachment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WinnerReactionAttachment> = WinnerReactionAttachmentCreator()
    }
}
