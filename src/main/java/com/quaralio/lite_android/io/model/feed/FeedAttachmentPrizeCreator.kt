/*
 * Rebuilds a FeedAttachmentPrize from a Parcel by reading its twelve fields in the order
 * FeedAttachmentPrize.writeToParcel wrote them. It also supplies the array factory that Parcelable
 * requires.
 */
package com.quaralio.lite_android.io.model.feed

import android.os.Parcel
import android.os.Parcelable
import com.quaralio.lite_android.io.enums.GridContentType

open class FeedAttachmentPrizeCreator : Parcelable.Creator<FeedAttachmentPrize> {

    override fun createFromParcel(parcel: Parcel): FeedAttachmentPrize {
        // The arguments are positional, so they must follow both the constructor's property order
        // and the write order. Each string is forced with !!, so a null string in the parcel
        // throws.
        return FeedAttachmentPrize(
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt(),
            GridContentType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
    }

    override fun newArray(size: Int): Array<FeedAttachmentPrize?> {
        return arrayOfNulls(size)
    }
}
