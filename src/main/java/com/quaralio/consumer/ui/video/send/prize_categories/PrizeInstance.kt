/*
 * Pairs a prize instance id with an optional claim URL, decoded by Gson and carried between
 * Android components as a Parcelable. writeToParcel emits the int and then the string, and
 * PrizeInstanceCreator reads them back in that order.
 */
package com.quaralio.consumer.ui.video.send.prize_categories

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PrizeInstance(
        @SerializedName("id") val id: Int,
        @SerializedName("claim_url") val claimUrl: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrizeInstance> = PrizeInstanceCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.claimUrl)
    }

    class PrizeInstanceCreator : Parcelable.Creator<PrizeInstance> {
        override fun createFromParcel(parcel: Parcel): PrizeInstance {
            // Kotlin evaluates arguments left to right, so the id is read before the claim URL,
            // matching writeToParcel. A null claimUrl is written by writeString and comes back as
            // null.
            return PrizeInstance(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PrizeInstance?> {
            return arrayOfNulls(size)
        }
    }
}
