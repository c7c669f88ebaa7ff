/*
 * Parcelable pair of a hashtag string and a bookmark flag, written and read back in the same
 * order: the string first, then the flag as an int.
 */
package com.quaralio.consumer.ui.explore.models

import android.os.Parcel
import android.os.Parcelable

data class HashtagItem(
    val hashtag: String,
    val isBookmarked: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HashtagItem> = HashtagItemCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hashtag)
        parcel.writeInt(if (isBookmarked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class HashtagItemCreator : Parcelable.Creator<HashtagItem> {
        override fun createFromParcel(source: Parcel): HashtagItem {
            return HashtagItem(
                hashtag = source.readString()!!,
                isBookmarked = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HashtagItem?> {
            return arrayOfNulls(size)
        }
    }
}
