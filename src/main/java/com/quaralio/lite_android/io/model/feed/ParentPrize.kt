/*
 * Passes a prize, with its media list and sticker, through an Android Parcel. writeToParcel and
 * the Parcel constructor must agree on field order: id, name, premium flag, media count and items,
 * then sticker. The PrizeMedia and PrizeSticker creators each read their own part in sequence.
 */
package com.quaralio.lite_android.io.model.feed

import android.os.Parcel
import android.os.Parcelable
import app.feed.model.EntityBase

data class ParentPrize(
    override val id: Long,
    val name: String,
    val isPremium: Boolean,
    val prizesMedia: List<PrizeMedia>,
    val sticker: PrizeSticker
): EntityBase(id), Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ParentPrize> = ParentPrizeCreator()
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them; if a null name is read here,
     * the !! throws instead of building a prize.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt()!=0,
            parcel.let {
                val count = it.readInt()
                val prizesMedia = ArrayList<PrizeMedia>(count)
                // Runs count times, so a count of 0 gives an empty list.
                for (i in count downTo 1) {
                    prizesMedia.add(PrizeMedia.CREATOR.createFromParcel(it))
                }
                prizesMedia
            },
        parcel.let { PrizeSticker.CREATOR.createFromParcel(it) }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        // Booleans travel as ints: true writes 1, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isPremium) 1 else 0)
        // size first, then each item
        parcel.writeInt(prizesMedia.size)
        for (media in prizesMedia) {
            media.writeToParcel(parcel, 0)
        }
        sticker.writeToParcel(parcel, 0)
    }

    class ParentPrizeCreator: Parcelable.Creator<ParentPrize> {
        override fun createFromParcel(parcel: Parcel): ParentPrize {
            return ParentPrize(parcel)
        }

        override fun newArray(size: Int): Array<ParentPrize?> {
            return arrayOfNulls(size)
        }
    }
}
