/*
 * Models a sticker streak: its sticker, an optional prize and the origin of each collected copy,
 * built from a TreasureChestStreak response and passed between screens as a Parcelable.
 * fromTreasureChestStreak sorts the response stickers by id and maps each one to a
 * GoldStickerSource, UserStickerSource or SurpriseStickerSource. The derived properties measure
 * progress against MAX_STICKERS_COUNT. writeToParcel and StreakCreator must keep the same field
 * order: id, a presence flag with the optional prize, the sticker, then a count followed by each
 * source.
 */
package com.quaralio.consumer.ui.treasure_chest

import android.os.Parcel
import android.os.Parcelable
import app.common.adapter.Identifiable
import com.quaralio.consumer.io.response.TreasureChestSticker
import com.quaralio.consumer.io.response.TreasureChestStreak
import com.quaralio.consumer.ui.video.send.prize_categories.PrizeInstance
import com.quaralio.consumer.ui.video.send.prize_categories.Sticker

data class Streak(
    override val id: Int,
    val prizeInstance: PrizeInstance?,
    val sticker: Sticker,
    val sources: List<StickerSource>
) : Identifiable<Int>, Parcelable {

    val stickersAmount: Int get() = sources.size
    /**
     * With two sources this is 3 - 2 = 1; nothing caps sources, so more than three gives a
     * negative number.
     */
    val numberOfStickersLack: Int get() = MAX_STICKERS_COUNT - sources.size
    /**
     * The full sticker price applies however many are missing, so one or two sources both give
     * goldPrice; only exactly three gives 0.
     */
    val goldToComplete: Int get() = if (sources.size == MAX_STICKERS_COUNT) 0 else sticker.goldPrice

    // Streaks are identified by id only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Streak) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)

        // Flag 1 or 0 tells the reader whether prize bytes follow.
        if (prizeInstance != null) {
            dest.writeInt(1)
            prizeInstance.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        sticker.writeToParcel(dest, 0)
        dest.writeInt(sources.size)
        for (source in sources) {
            // writeParcelable records each source's class name, so the reader can pick the
            // matching subclass CREATOR.
            dest.writeParcelable(source, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val MAX_STICKERS_COUNT = 3

        @JvmField
        val CREATOR: Parcelable.Creator<Streak> = StreakCreator()

        private object StickerIdComparator : Comparator<TreasureChestSticker> {
            override fun compare(first: TreasureChestSticker, second: TreasureChestSticker): Int {
                return compareValues(first.id, second.id)
            }
        }

        /**
         * The first unsorted entry supplies the streak's sticker, so an empty stickers list
         * throws.
         */
        fun fromTreasureChestStreak(tcStreak: TreasureChestStreak): Streak {
            val streak = Streak(
                id = tcStreak.id,
                prizeInstance = tcStreak.prizeInstance,
                sticker = tcStreak.stickers[0].sticker,
                sources = tcStreak.stickers
                    .sortedWith(StickerIdComparator)
                    .map { sticker ->
                        when {
                            sticker.sourcePurchase == null && sticker.sourceSurprise == null ->
                                SurpriseStickerSource()
                            // A surprise source wins even when sourcePurchase is also set.
                            sticker.sourceSurprise != null ->
                                UserStickerSource(
                                    senderId = sticker.sourceSurprise.sender.id,
                                    senderImageUrl = sticker.sourceSurprise.sender.profilePhotoUrl.orEmpty()
                                )
                            sticker.sourcePurchase != null ->
                                GoldStickerSource()
                            else -> throw IllegalStateException()
                        }

                    }
                    .toList()
            )

            return streak
        }

    }

    class StreakCreator : Parcelable.Creator<Streak> {
        override fun createFromParcel(parcel: Parcel): Streak {
            val id = parcel.readInt()

            val prize: PrizeInstance?
            if (parcel.readInt() != 0) {
                prize = PrizeInstance.CREATOR.createFromParcel(parcel)
            } else {
                prize = null
            }

            val sticker = Sticker.CREATOR.createFromParcel(parcel)
            var count = parcel.readInt()
            val sources = ArrayList<StickerSource>(count)
            while (count != 0) {
                // The class loader lets readParcelable resolve the StickerSource subclasses.
                sources.add(parcel.readParcelable<StickerSource>(Streak::class.java.classLoader) as StickerSource)
                count--
            }

            return Streak(id, prize, sticker, sources)
        }

        override fun newArray(size: Int): Array<Streak?> {
            return arrayOfNulls(size)
        }
    }

}
