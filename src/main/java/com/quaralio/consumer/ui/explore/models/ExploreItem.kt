/*
 * Holds one explore entry, an ExploreType with an optional sound and an optional hashtag, and
 * flattens it into a Parcel. writeToParcel and the creator must agree on one field order: the type
 * first, then for each optional item a 1/0 presence int, followed by that item's own fields only
 * when it is present.
 */
package com.quaralio.consumer.ui.explore.models

import android.os.Parcel
import android.os.Parcelable

import com.quaralio.consumer.ui.chart_list.charts.SoundItem
import com.quaralio.consumer.ui.explore.ExploreType

data class ExploreItem(
    val exploreType: ExploreType,
    val songItem: SoundItem? = null,
    val hashtagItem: HashtagItem? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExploreItem> = ExploreItemCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(exploreType, flags)
        // A null item writes just a 0 int, so the reader knows to skip the nested read entirely.
        if (songItem != null) {
            parcel.writeInt(1)
            songItem.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (hashtagItem != null) {
            parcel.writeInt(1)
            hashtagItem.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class ExploreItemCreator : Parcelable.Creator<ExploreItem> {
        override fun createFromParcel(source: Parcel): ExploreItem {
            // Named arguments are evaluated in the order written here, which matches the write
            // order, and reordering them would misread the parcel; a missing type makes the !!
            // throw.
            return ExploreItem(
                exploreType = source.readParcelable(ExploreItem::class.java.classLoader)!!,
                songItem = if (source.readInt() != 0) SoundItem.CREATOR.createFromParcel(source) else null,
                hashtagItem = if (source.readInt() != 0) HashtagItem.CREATOR.createFromParcel(source) else null,
            )
        }

        override fun newArray(size: Int): Array<ExploreItem?> {
            return arrayOfNulls(size)
        }
    }
}
