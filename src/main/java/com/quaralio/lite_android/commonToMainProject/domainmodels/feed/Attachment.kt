/*
 * Holds a media item's id and URLs and is parcelled by hand: writeToParcel writes the fields in a
 * fixed order, and AttachmentCreator, reached through the static CREATOR, reads them back in that
 * same order.
 */
package com.quaralio.lite_android.commonToMainProject.domainmodels.feed

import android.os.Parcel
import android.os.Parcelable

import app.dialog.confirm.IdentifiableItem

data class Attachment(
    override val id: Long,
    val fileUrl: String,
    val thumbnailUrl: String,
    val fileStreamUrl: String?,
    val fileOptimizedUrl: String?,
    val fileGifUrl: String?
) : IdentifiableItem<Long>, Parcelable {
    override fun describeContents() = 0

    fun fixStreamUrl(): Attachment {
        return Attachment(
            id, fileUrl, thumbnailUrl, fileStreamUrl?.replace("https", "http"), fileOptimizedUrl, fileGifUrl
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(fileUrl)
        dest.writeString(thumbnailUrl)
        dest.writeString(fileStreamUrl)
        dest.writeString(fileOptimizedUrl)
        dest.writeString(fileGifUrl)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Attachment> = AttachmentCreator()
    }

    class AttachmentCreator : Parcelable.Creator<Attachment> {
        /**
         * fileUrl and thumbnailUrl are asserted non-null, so a parcel holding null in either slot
         * throws here.
         */
        override fun createFromParcel(source: Parcel) = Attachment(
            source.readLong(),
            source.readString()!!,
            source.readString()!!,
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Attachment>(size)
    }
}
