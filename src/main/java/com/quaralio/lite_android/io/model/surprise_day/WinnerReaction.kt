/*
 * Carries one winner reaction with its counts, the like state and a required attachment, and makes
 * it Parcelable. The attachment's fields are written inline after the reaction's own fields, so
 * the creator must read everything back in the same order.
 */
package com.quaralio.lite_android.io.model.surprise_day

import android.os.Parcel
import android.os.Parcelable

data class WinnerReaction(val id: Long,
                          val description: String,
                          val likesCount: Int,
                          val liked: Boolean,
                          val commentsCount: Int,
                          val attachment: WinnerReactionAttachment) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(description)
        parcel.writeInt(likesCount)
        // A Boolean is stored as 1 or 0 and read back as true for any non-zero int.
        parcel.writeInt(if(liked) 1 else 0)
        parcel.writeInt(commentsCount)
        // No type marker is written, so reading depends on calling
        // WinnerReactionAttachment.CREATOR at exactly this position.
        attachment.writeToParcel(parcel, 0)
    }

    class WinnerReactionCreator : Parcelable.Creator<WinnerReaction> {
        override fun createFromParcel(parcel: Parcel) = WinnerReaction(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                WinnerReactionAttachment.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<WinnerReaction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WinnerReaction> = WinnerReactionCreator()
    }
}
