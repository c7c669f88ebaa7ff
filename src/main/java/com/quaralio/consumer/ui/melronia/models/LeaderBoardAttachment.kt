/*
 * Carries a leaderboard attachment's id and its thumbnail and GIF URLs, filled by Gson from
 * snake_case JSON keys, and moves it through an Android Parcel; writeToParcel writes id, thumbnail
 * and GIF in that order, and the Parcel constructor reads them back in the same order.
 */
package com.quaralio.consumer.ui.melronia.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LeaderBoardAttachment(
    val id: Int,
    @SerializedName("file_thumbnail_url")
    val fileThumbnailUrl: String,
    @SerializedName("file_gif_url")
    val fileGifUrl: String?
): Parcelable {
    /**
     * The thumbnail URL is asserted non-null on read, so a parcel holding a null string in that
     * slot throws, while the GIF URL may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(fileThumbnailUrl)
        parcel.writeString(fileGifUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeaderBoardAttachment> {
        override fun createFromParcel(parcel: Parcel): LeaderBoardAttachment {
            return LeaderBoardAttachment(parcel)
        }

        override fun newArray(size: Int): Array<LeaderBoardAttachment?> {
            return arrayOfNulls(size)
        }
    }
}
