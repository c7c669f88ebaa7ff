/*
 * Holds one rated prize and moves it between Android components by flattening it into a Parcel and
 * rebuilding it. writeToParcel and PrizeRateCreator must stay in lockstep, writing and reading
 * every field in the same order. Booleans travel as 0/1 ints, the type enum as its name and myRate
 * as a presence flag plus value. Nested LocationSafe, PrizeMedia, PrizeCategorySafe and
 * StickerSafe values are read back through their own CREATOR, with no class tag. state goes
 * through writeParcelable, which records its concrete subclass.
 */
package com.quaralio.lite_android.io.model.feed

import android.os.Parcel
import android.os.Parcelable
import app.list.delegates.ListItem
import com.quaralio.lite_android.io.model.sticker_chest.PrizeMedia
import com.quaralio.lite_android.io.response.sticker_chest.PrizeType

data class PrizeRate(
    val id: Long,
    val active: Boolean,
    val description: String,
    val illustrationImageUrl: String,
    val imageUrl: String,
    val locations: List<LocationSafe>,
    val merchant: String,
    val merchantImageUrl: String,
    val name: String,
    val premium: Boolean,
    val prizesCategory: PrizeCategorySafe,
    val prizesMedia: List<PrizeMedia>,
    val rating: Float,
    val recent: Boolean,
    val reviewsCount: Int,
    val trending: Boolean,
    val type: PrizeType,
    val value: Float,
    val sticker: StickerSafe,
    val state: PrizeRateState,
    val myRate: Float?
) : Parcelable, ListItem {

    /**
     * A Parcel has no field names, so moving, adding or dropping one read here without the same
     * change in writeToParcel shifts every later value.
     */
    class PrizeRateCreator : Parcelable.Creator<PrizeRate> {
        override fun createFromParcel(parcel: Parcel): PrizeRate {
            return PrizeRate(
                id = parcel.readLong(),
                active = parcel.readInt() != 0,
                description = parcel.readString()!!,
                illustrationImageUrl = parcel.readString()!!,
                imageUrl = parcel.readString()!!,
                // lists are written as their size followed by each item
                locations = parcel.readInt().let { size ->
                    val list = ArrayList<LocationSafe>(size)
                    repeat(size) { list.add(LocationSafe.CREATOR.createFromParcel(parcel) as LocationSafe) }
                    list
                },
                merchant = parcel.readString()!!,
                merchantImageUrl = parcel.readString()!!,
                name = parcel.readString()!!,
                premium = parcel.readInt() != 0,
                prizesCategory = PrizeCategorySafe.CREATOR.createFromParcel(parcel) as PrizeCategorySafe,
                prizesMedia = parcel.readInt().let { size ->
                    val list = ArrayList<PrizeMedia>(size)
                    repeat(size) { list.add(PrizeMedia.CREATOR.createFromParcel(parcel) as PrizeMedia) }
                    list
                },
                rating = parcel.readFloat(),
                recent = parcel.readInt() != 0,
                reviewsCount = parcel.readInt(),
                trending = parcel.readInt() != 0,
                type = enumValueOf(parcel.readString()!!),
                value = parcel.readFloat(),
                sticker = StickerSafe.CREATOR.createFromParcel(parcel) as StickerSafe,
                state = parcel.readParcelable<PrizeRateState>(PrizeRate::class.java.classLoader)!!,
                myRate = if (parcel.readInt() != 0) {
                    // The float is read only when the preceding flag is nonzero, because a null
                    // myRate was written as the flag 0 alone.
                    parcel.readFloat()
                } else null
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the platform to fill.
         */
        override fun newArray(size: Int): Array<PrizeRate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = PrizeRateCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeString(description)
        parcel.writeString(illustrationImageUrl)
        parcel.writeString(imageUrl)
        parcel.writeInt(locations.size)
        for (location in locations) {
            location.writeToParcel(parcel, 0)
        }
        parcel.writeString(merchant)
        parcel.writeString(merchantImageUrl)
        parcel.writeString(name)
        parcel.writeInt(if (premium) 1 else 0)
        prizesCategory.writeToParcel(parcel, 0)
        parcel.writeInt(prizesMedia.size)
        for (media in prizesMedia) {
            media.writeToParcel(parcel, 0)
        }
        parcel.writeFloat(rating)
        parcel.writeInt(if (recent) 1 else 0)
        parcel.writeInt(reviewsCount)
        parcel.writeInt(if (trending) 1 else 0)
        // The enum is stored by name, so enumValueOf in the creator throws
        // IllegalArgumentException for a name that is not a PrizeType constant.
        parcel.writeString(type.name)
        parcel.writeFloat(value)
        sticker.writeToParcel(parcel, 0)
        // Unlike the nested writes that pass 0, this forwards flags and records state's class
        // name, so readParcelable can pick DEFAULT, SKIPPED or RATED.
        parcel.writeParcelable(state, flags)
        // For example, a myRate of 4.5 writes 1 then 4.5, while null writes only 0.
        if (myRate != null) {
            parcel.writeInt(1)
            parcel.writeFloat(myRate)
        } else {
            parcel.writeInt(0)
        }
    }
}
