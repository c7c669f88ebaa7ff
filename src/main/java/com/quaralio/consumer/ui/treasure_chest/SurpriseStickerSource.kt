/*
 * Stands for a sticker with neither a purchase nor a surprise source, as
 * Streak.fromTreasureChestStreak assigns it. With no fields of its own, it is rebuilt on
 * unparceling from the marker int alone, and @JvmField exposes CREATOR as the static field Android
 * looks for.
 */
package com.quaralio.consumer.ui.treasure_chest

import android.os.Parcel
import android.os.Parcelable

class SurpriseStickerSource : StickerSource() {

    // Only a non-null marker is written; the class has no state of its own.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    class SurpriseStickerSourceCreator : Parcelable.Creator<SurpriseStickerSource?> {
        override fun createFromParcel(source: Parcel): SurpriseStickerSource? {
            // A zero marker yields null, but writeToParcel always writes 1.
            return if (source.readInt() != 0)
                SurpriseStickerSource()
            else null
        }

        override fun newArray(size: Int): Array<SurpriseStickerSource?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SurpriseStickerSource?> = SurpriseStickerSourceCreator()

    }

}
