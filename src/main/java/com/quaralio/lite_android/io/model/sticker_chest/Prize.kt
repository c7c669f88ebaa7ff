/*
 * Carries one prize record, with mostly optional details, and moves it through an Android Parcel.
 * writeToParcel writes the fields in declaration order, and PrizeCreator.createFromParcel reads
 * them back in that same order. The two methods must always change together, or every later field
 * is misread. Nested Location, PrizeCategory, PrizeMedia and Sticker values write their own bytes
 * into the same stream and are read back through their CREATOR objects. Strings pass straight
 * through writeString and readString, which handle null themselves, so they carry no presence
 * flag.
 */
package com.quaralio.lite_android.io.model.sticker_chest

import android.os.Parcel
import android.os.Parcelable
import com.quaralio.lite_android.io.response.sticker_chest.PrizeType

data class Prize(
    val id: Long?,
    val active: Boolean?,
    val description: String?,
    val illustrationImageUrl: String?,
    val imageUrl: String?,
    val locations: List<Location>?,
    val merchant: String?,
    val merchantImageUrl: String?,
    val name: String?,
    val premium: Boolean?,
    val prizesCategory: PrizeCategory?,
    val prizesMedia: List<PrizeMedia>,
    val rating: Float?,
    val recent: Boolean?,
    val reviewsCount: Int?,
    val trending: Boolean?,
    val type: PrizeType?,
    val value: Float?,
    val sticker: Sticker?,
) : Parcelable {

    /**
     * Kotlin evaluates constructor arguments left to right, so the argument order below is the
     * exact order in which the parcel is consumed.
     */
    class PrizeCreator : Parcelable.Creator<Prize> {
        override fun createFromParcel(parcel: Parcel): Prize {
            return Prize(
                if (parcel.readInt() != 0) {
                    parcel.readLong()
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    // A Boolean takes two ints: the flag, then 1 or 0. For example, active = false
                    // arrives as 1, 0 and gives false, while null arrives as a single 0 and no
                    // second int is read.
                    parcel.readInt() != 0
                } else {
                    null
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // The size is read only after a nonzero flag. An empty list arrives as 1, 0
                    // and comes back as an empty list, not null, so empty and absent stay
                    // distinct.
                    val size = parcel.readInt()
                    ArrayList<Location>(size).apply {
                        // Each Location reads exactly the bytes it wrote, which leaves the stream
                        // positioned at the merchant string.
                        repeat(size) { add(Location.CREATOR.createFromParcel(parcel)) }
                    }
                } else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    PrizeCategory.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                ArrayList<PrizeMedia>(
                    List(parcel.readInt()) { PrizeMedia.CREATOR.createFromParcel(parcel) }
                ),
                if (parcel.readInt() != 0) {
                    // The rating, and value further down, are read as a float only when the flag
                    // is set, matching writeFloat on the writing side.
                    parcel.readFloat()
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    // The type arrives as the enum constant's name; enumValueOf throws
                    // IllegalArgumentException if the name matches no PrizeType constant.
                    enumValueOf<PrizeType>(parcel.readString()!!)
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readFloat()
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    // Sticker is the last field, so its bytes end the Prize record within the
                    // parcel.
                    Sticker.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
            )
        }

        /**
         * Parcelable.Creator requires an array of the requested length; every slot starts as null.
         */
        override fun newArray(size: Int): Array<Prize?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable fields are preceded by a presence flag (1 = present, 0 = null)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag must come before the long so the reader knows whether to consume eight more
        // bytes.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        if (active != null) {
            parcel.writeInt(1)
            // Booleans are stored as ints, because the reader decodes any nonzero value as true.
            parcel.writeInt(if (active) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(description)
        parcel.writeString(illustrationImageUrl)
        parcel.writeString(imageUrl)
        // The list is written as a flag, then a count, then each element, so the reader can size
        // the list before reading the elements.
        if (locations != null) {
            parcel.writeInt(1)
            parcel.writeInt(locations.size)
            for (location in locations) {
                // Flags of 0 are passed to nested writes, so the caller's flags are not forwarded
                // to children.
                location.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(merchant)
        parcel.writeString(merchantImageUrl)
        parcel.writeString(name)
        if (premium != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (premium) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (prizesCategory != null) {
            parcel.writeInt(1)
            prizesCategory.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // prizesMedia cannot be null, so it has a count but no presence flag; the reader reads
        // that count directly.
        parcel.writeInt(prizesMedia.size)
        for (media in prizesMedia) {
            media.writeToParcel(parcel, 0)
        }
        if (rating != null) {
            parcel.writeInt(1)
            parcel.writeFloat(rating)
        } else {
            parcel.writeInt(0)
        }
        if (recent != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (recent) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (reviewsCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(reviewsCount)
        } else {
            parcel.writeInt(0)
        }
        if (trending != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (trending) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (type != null) {
            parcel.writeInt(1)
            // The enum's name is written, not its ordinal, so reordering PrizeType constants does
            // not change what is read back.
            parcel.writeString(type.name)
        } else {
            parcel.writeInt(0)
        }
        if (value != null) {
            parcel.writeInt(1)
            parcel.writeFloat(value)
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


    companion object {
        @JvmField
        val CREATOR = PrizeCreator()
    }
}
