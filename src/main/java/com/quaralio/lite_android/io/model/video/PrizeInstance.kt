/*
 * Holds a prize instance id and an optional claim URL, and parcels them as an int followed by a
 * string that may be null.
 */
package com.quaralio.lite_android.io.model.video

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PrizeInstance(
    val id: Int,
    @SerializedName("claim_url") val claimUrl: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * There is no null marker for the instance itself, which is why StickersStreak wraps this call
     * in its own presence flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(claimUrl)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PrizeInstance> = object : Parcelable.Creator<PrizeInstance> {
            // A null claimUrl reads back as null, so no !! is applied.
            override fun createFromParcel(source: Parcel) = PrizeInstance(
                source.readInt(), source.readString()
            )

            override fun newArray(size: Int): Array<PrizeInstance?> = arrayOfNulls(size)
        }
    }
}
