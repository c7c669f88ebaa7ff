/*
 * Stands for a sticker that came from a purchase, as Streak.fromTreasureChestStreak assigns it.
 * With no fields of its own, it is rebuilt on unparceling from the marker int alone, and @JvmField
 * exposes CREATOR as the static field Android looks for.
 */
package com.quaralio.consumer.ui.treasure_chest

import android.os.Parcel
import android.os.Parcelable

class GoldStickerSource : StickerSource() {

    // Only a non-null marker is written; the class has no state of its own.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    class GoldStickerSourceCreator : Parcelable.Creator<GoldStickerSource?> {
        override fun createFromParcel(source: Parcel): GoldStickerSource? {
            // A zero marker yields null, but writeToParcel always writes 1.
            return if (source.readInt() != 0)
                GoldStickerSource()
            else null
        }

        override fun newArray(size: Int): Array<GoldStickerSource?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GoldStickerSource?> = GoldStickerSourceCreator()

    }

}
