/*
 * Wraps a FeedEvent so it can be passed as a Parcelable. The event is written as a nested
 * parcelable and read back through CREATOR.
 */
package com.quaralio.lite_android.ui.create_post.delete_edit

import android.os.Parcel
import android.os.Parcelable
import com.quaralio.lite_android.io.model.feed.FeedEvent

data class DeleteEditParams(val feedEvent: FeedEvent) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(feedEvent, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeleteEditParams> = object: Parcelable.Creator<DeleteEditParams> {
            // Reads the FeedEvent with this class's loader. It throws if the parcel is null or
            // holds no event.
            override fun createFromParcel(parcel: Parcel?): DeleteEditParams {
                return DeleteEditParams(
                    requireNotNull(parcel).readParcelable<FeedEvent>(DeleteEditParams::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<DeleteEditParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
