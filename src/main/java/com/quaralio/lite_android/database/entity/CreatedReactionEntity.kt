/*
 * Carries a feed reaction entry with an optional message, media items, an optional video, a
 * creation time and a loading state, and passes it through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order. That order is: id, message, media count
 * and items, createdTime, video, progress, and finally the loading flag.
 */
package com.quaralio.lite_android.database.entity

import android.os.Parcel
import android.os.Parcelable
import app.feed.click.FeedItem
import com.quaralio.lite_android.io.model.gallery_items.MediaItem

data class CreatedReactionEntity(
    val id: Long = 0,
    var message: String? = null,
    val galleryItems: MutableList<MediaItem> = mutableListOf(),
    val createdTime: Long = System.currentTimeMillis(),
    val video: String? = null,
    val loadingProgress: Int = 0,
    val isLoading: Boolean = true
) : FeedItem, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // message may be null. writeString accepts null and readString returns null for it, so the
        // reader uses no !! here.
        parcel.writeString(message)
        parcel.writeInt(galleryItems.size)
        galleryItems.forEach {
            // Each MediaItem is written with its class name so that readParcelable can recreate
            // it.
            parcel.writeParcelable(it, flags)
        }
        parcel.writeLong(createdTime)
        // video is written after createdTime, so the reader must read createdTime before video.
        parcel.writeString(video)

        parcel.writeInt(loadingProgress)
        // The loading flag is stored as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (isLoading) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CreatedReactionEntity> {
        override fun createFromParcel(parcel: Parcel): CreatedReactionEntity {
            val id = parcel.readLong()
            val message = parcel.readString()

            val imageSize = parcel.readInt()
            val images = mutableListOf<MediaItem>()
            for (i in 0 until imageSize) {
                images.add(parcel.readParcelable(CreatedReactionEntity::class.java.classLoader)!!)
            }
            val createdTime = parcel.readLong()
            val video = parcel.readString()
            val loadingProgress = parcel.readInt()
            val isLoading = parcel.readInt() != 0
            return CreatedReactionEntity(
                id,
                message,
                ArrayList(images),
                createdTime,
                video,
                loadingProgress,
                isLoading
            )
        }

        override fun newArray(size: Int): Array<CreatedReactionEntity?> {
            return arrayOfNulls(size)
        }
    }
}
