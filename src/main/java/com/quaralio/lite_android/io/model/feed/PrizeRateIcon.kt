/*
 * Pairs an icon URL with a float value and makes the pair Parcelable, writing the string then the
 * float and reading them back in that same order.
 */
package com.quaralio.lite_android.io.model.feed

import android.os.Parcel
import android.os.Parcelable

data class PrizeRateIcon(
    val iconUrl: String,
    val value: Float
) : Parcelable {

    class PrizeRateIconCreator : Parcelable.Creator<PrizeRateIcon> {
        /**
         * readString() gives null only when the parcel is out of step with the writer, and the !!
         * then throws.
         */
        override fun createFromParcel(parcel: Parcel): PrizeRateIcon {
            return PrizeRateIcon(
                iconUrl = parcel.readString()!!,
                value = parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<PrizeRateIcon?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = PrizeRateIconCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconUrl)
        parcel.writeFloat(value)
    }
}
