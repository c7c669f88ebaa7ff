/*
 * Holds one feed attachment's file URLs, counts, like state and status, and flattens them into a
 * Parcel. The companion CREATOR, a FeedAttachmentPrizeCreator, rebuilds the object by reading the
 * same fields in the same order.
 */
package com.quaralio.lite_android.io.model.feed

import android.os.Parcel
import android.os.Parcelable
import app.feed.click.FeedItem
import com.quaralio.lite_android.io.enums.GridContentType

data class FeedAttachmentPrize(
    val id: Long,
    val commentsCount: Int,
    val fileUrl: String,
    val fileThumbnailUrl: String,
    val liked: Boolean,
    val likesCount: Int,
    val resourceType: GridContentType,
    val fileId: String,
    val gifUrl: String,
    val optimizedUrl: String,
    val status: String,
    val streamUrl: String
) : FeedItem, Parcelable {


    /**
     * The write order is the contract with FeedAttachmentPrizeCreator. Adding, removing or
     * reordering a write without the matching read shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(commentsCount)
        parcel.writeString(fileUrl)
        parcel.writeString(fileThumbnailUrl)
        // liked is stored as the int 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (liked) 1 else 0)
        parcel.writeInt(likesCount)
        // The enum goes by its constant name, so the reader's valueOf throws if no constant has
        // that name.
        parcel.writeString(resourceType.name)
        parcel.writeString(fileId)
        parcel.writeString(gifUrl)
        parcel.writeString(optimizedUrl)
        parcel.writeString(status)
        parcel.writeString(streamUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : FeedAttachmentPrizeCreator()
}
