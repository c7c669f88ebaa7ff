/*
 * Bundles a sticker streak's id, prize, prize instance, status and list of user stickers into one
 * Parcelable. Each nullable field is written as a presence int, 1 followed by its value or 0
 * alone, and the Parcel constructor reads them back in exactly that order. Prize, PrizeInstance
 * and each UserSticker are written inline by their own writeToParcel and read back through their
 * CREATORs, so their layouts nest inside this one.
 */
package com.quaralio.lite_android.io.model.sticker_chest

import android.os.Parcel
import android.os.Parcelable
import com.quaralio.lite_android.io.response.sticker_chest.StickerStreakStatus

data class StickerStreaks(val id: Long?,
                          val prize: Prize?,
                          val prizeInstance: PrizeInstance?,
                          val state: StickerStreakStatus?,
                          val usersStickers: List<UserSticker>?): Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) Prize.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) PrizeInstance.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) StickerStreakStatus.valueOf(parcel.readString()!!) else null,
        if (parcel.readInt() != 0) {
            // A present list carries its size next, so flag 1 and size 2 are followed by two
            // UserSticker bodies back to back.
            val size = parcel.readInt()
            val data = mutableListOf<UserSticker>()
            for (i in 0 until size) {
                data.add(UserSticker.CREATOR.createFromParcel(parcel))
            }
            data
        } else null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        if (prize != null) {
            parcel.writeInt(1)
            prize.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (prizeInstance != null) {
            parcel.writeInt(1)
            prizeInstance.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (state != null) {
            parcel.writeInt(1)
            parcel.writeString(state.name)
        } else {
            parcel.writeInt(0)
        }
        if (usersStickers != null) {
            parcel.writeInt(1)
            // Writing the size before the elements is what tells the reader how many UserSticker
            // records to consume.
            parcel.writeInt(usersStickers.size)
            usersStickers.forEach { sticker ->
                sticker.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<StickerStreaks> {
        override fun createFromParcel(parcel: Parcel): StickerStreaks {
            return StickerStreaks(parcel)
        }

        override fun newArray(size: Int): Array<StickerStreaks?> {
            return arrayOfNulls(size)
        }
    }
}
