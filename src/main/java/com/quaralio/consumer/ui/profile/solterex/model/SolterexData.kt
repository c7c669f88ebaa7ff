/*
 * Pairs the male and female GenderSolterexData and parcels them back to back, male first. The
 * Parcel constructor reads them in that same order, so swapping the order on either side would
 * give each gender the other's data.
 */
package com.quaralio.consumer.ui.profile.solterex.model

import android.os.Parcel
import android.os.Parcelable

data class SolterexData(
    val maleGenderData: GenderSolterexData,
    val femaleGenderData: GenderSolterexData
): Parcelable {
    constructor(parcel: Parcel)
            : this(
        GenderSolterexData.CREATOR.createFromParcel(parcel),
        GenderSolterexData.CREATOR.createFromParcel(parcel)
    )

    /**
     * Nested objects receive 0 rather than the incoming flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        maleGenderData.writeToParcel(parcel, 0)
        femaleGenderData.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SolterexData> {
        override fun createFromParcel(parcel: Parcel): SolterexData {
            return SolterexData(parcel)
        }

        override fun newArray(size: Int): Array<SolterexData?> {
            return arrayOfNulls(size)
        }
    }
}
