/*
 * Wraps a single string, cvContainer, as a Parcelable so it can be passed in a Bundle.
 */
package com.quaralio.lite_android.ui.feed

import android.os.Parcel
import android.os.Parcelable

class FeedDetailsSharedTransition(val cvContainer: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cvContainer)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion named CREATOR gives the class the static CREATOR field that Android uses to
     * rebuild Parcelables.
     */
    companion object CREATOR : Parcelable.Creator<FeedDetailsSharedTransition> {
        override fun createFromParcel(parcel: Parcel): FeedDetailsSharedTransition {
            // This reads back the one string writeToParcel wrote, and !! throws a
            // NullPointerException if the parcel holds null there.
            return FeedDetailsSharedTransition(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FeedDetailsSharedTransition?> {
            return arrayOfNulls(size)
        }
    }
}
