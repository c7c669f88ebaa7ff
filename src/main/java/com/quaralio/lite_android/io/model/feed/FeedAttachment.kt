/*
 * Represents a feed item for an attachment, with comment and like counts, liked state, content
 * type and file id. It is written to a Parcel in one fixed sequence, with the nested Attachment
 * written inline instead of as a separate parcelable.
 */
package com.quaralio.lite_android.io.model.feed

import android.os.Parcel
import android.os.Parcelable

import com.quaralio.lite_android.commonToMainProject.domainmodels.feed.Attachment
import com.quaralio.lite_android.io.enums.GridContentType

import app.feed.click.FeedItem

data class FeedAttachment(
    val id: Long,
    val commentsCount: Int,
    val attachment: Attachment,
    val liked: Boolean,
    val likesCount: Int,
    val resourceType: GridContentType,
    val fileId: String
) : FeedItem, Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        Attachment.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt(),
        GridContentType.valueOf(parcel.readString()!!),
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(commentsCount)
        // Written inline at the same position the constructor reads it, with flags passed as 0.
        attachment.writeToParcel(dest, 0)
        dest.writeInt(if (liked) 1 else 0)
        dest.writeInt(likesCount)
        dest.writeString(resourceType.name)
        dest.writeString(fileId)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedAttachment> = object : Parcelable.Creator<FeedAttachment> {
            override fun createFromParcel(parcel: Parcel): FeedAttachment {
                return FeedAttachment(parcel)
            }

            override fun newArray(size: Int): Array<FeedAttachment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
