/*
 * Pairs an optional id with an optional SurpriseBox and Sticker and makes the trio Parcelable.
 * Each field is preceded by a presence int, and the nested objects are written by their own
 * writeToParcel and read back through their CREATORs in the same order. StickerStreaks embeds this
 * layout for each element of its list.
 */
package com.quaralio.lite_android.io.model.sticker_chest

import android.os.Parcel
import android.os.Parcelable
import com.quaralio.lite_android.io.model.surprise_day.SurpriseBox

data class UserSticker(val id: Long?,
                       val surpriseBox: SurpriseBox?,
                       val sticker: Sticker?): Parcelable {
    /**
     * Reads id, then box, then sticker, and a 0 flag yields null with nothing further consumed for
     * that field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) SurpriseBox.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Sticker.CREATOR.createFromParcel(parcel) else null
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
        if (surpriseBox != null) {
            parcel.writeInt(1)
            surpriseBox.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (sticker != null) {
            parcel.writeInt(1)
            sticker.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<UserSticker> {
        override fun createFromParcel(parcel: Parcel): UserSticker {
            return UserSticker(parcel)
        }

        override fun newArray(size: Int): Array<UserSticker?> {
            return arrayOfNulls(size)
        }
    }
}
