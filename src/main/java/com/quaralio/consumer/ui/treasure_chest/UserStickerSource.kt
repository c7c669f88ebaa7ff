/*
 * Identifies a user who sent a sticker by id and image URL, and is made Parcelable by hand so it
 * can be put into bundles.
 */
package com.quaralio.consumer.ui.treasure_chest

import android.os.Parcel
import android.os.Parcelable

class UserStickerSource(val senderId: Int, val senderImageUrl: String) : StickerSource(), Parcelable {

    override fun describeContents() = 0

    /**
     * The field order here must match createFromParcel: the id is written first, then the URL.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(senderId)
        parcel.writeString(senderImageUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserStickerSource> {

            // The URL is read with a non-null assertion, so a null string in the parcel throws.
            override fun createFromParcel(parcel: Parcel) =
                UserStickerSource(parcel.readInt(), parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<UserStickerSource>(size)
        }
    }
}
