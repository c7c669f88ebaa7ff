/*
 * Rebuilds a FeedEventNomination from a Parcel in the exact order that
 * FeedEventNomination.writeToParcel writes it. The Author and Hashtag CREATORs read their inline
 * data, and readParcelable reads the parent and message, which carry a class header.
 */
package com.quaralio.lite_android.io.model.feed

import android.os.Parcel
import android.os.Parcelable
import com.quaralio.lite_android.io.enums.FeedParentType

open class FeedEventNominationCreator : Parcelable.Creator<FeedEventNomination> {

    override fun createFromParcel(parcel: Parcel): FeedEventNomination {
        // parent is forced non-null with !!, while feedMessage may come back null.
        // FeedParentType.valueOf throws if the stored name matches no constant.
        return FeedEventNomination(
            id = parcel.readLong(),
            author = Author.CREATOR.createFromParcel(parcel),
            authorType = parcel.readString()!!,
            commentsCount = parcel.readInt(),
            createdAt = parcel.readLong(),
            hashtags = mutableListOf<Hashtag>().apply {
                // The count read here is the list size that the writer puts before the hashtags. A
                // count of 0 gives an empty list, and each repeat consumes one inline Hashtag.
                repeat(parcel.readInt()) {
                    add(
                        Hashtag.CREATOR.createFromParcel(parcel)
                    )
                }
            },
            liked = parcel.readInt() != 0,
            likesCount = parcel.readInt(),
            sharedCount = parcel.readInt(),
            updatedAt = parcel.readLong(),
            parent = parcel.readParcelable(ParentNomination::class.java.classLoader)!!,
            parentType = FeedParentType.valueOf(parcel.readString()!!),
            feedMessage = parcel.readParcelable(FeedEventNomination::class.java.classLoader),
            isEditable = parcel.readInt() != 0,

            )
    }

    override fun newArray(size: Int): Array<FeedEventNomination?> {
        return arrayOfNulls(size)
    }

}
