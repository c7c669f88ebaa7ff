/*
 * Parcelable streak holding an optional prize instance, a status string and an optional list of
 * user stickers. Each nullable field is preceded by an int flag (1 present, 0 absent), and the
 * list also carries its size, so the CREATOR knows how much to read. The writer and the reader
 * must keep the same field order.
 */
package com.quaralio.lite_android.commonToMainProject.domainmodels.feed

import android.os.Parcel
import android.os.Parcelable

import app.dialog.confirm.IdentifiableItem

import java.util.ArrayList

data class StickersStreak(
    override val id: Int,
    val prizeInstance: PrizeInstance?,
    val status: String,
    val usersStickers: List<UserSticker>?
) : IdentifiableItem<Int>, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        if (prizeInstance != null) {
            dest.writeInt(1)
            prizeInstance.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(status)
        // A list of two stickers writes 1, 2 and then each sticker's parcel data. A null list
        // writes only 0, while an empty list writes 1, 0, so null and empty stay distinct after
        // reading.
        if (usersStickers != null) {
            dest.writeInt(1)
            dest.writeInt(usersStickers.size)
            usersStickers.forEach {
                it.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<StickersStreak> {
        override fun createFromParcel(source: Parcel): StickersStreak {
            val id = source.readInt()
            val prizeInstance = if (source.readInt() != 0) PrizeInstance.CREATOR.createFromParcel(
                source
            ) else null
            val status = source.readString()!!
            val usersStickers = if (source.readInt() != 0) {
                val size = source.readInt()
                // The list is pre-sized to the stored count and filled by calling UserSticker's
                // CREATOR once per element, in the order the elements were written.
                ArrayList<UserSticker>(size).apply {
                    for (i in 0 until size) {
                        add(UserSticker.CREATOR.createFromParcel(source))
                    }
                }
            } else null
            return StickersStreak(id, prizeInstance, status, usersStickers)
        }

        override fun newArray(size: Int): Array<StickersStreak?> = arrayOfNulls(size)
    }
}
