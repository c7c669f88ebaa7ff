/*
 * Pairs the male and female GenderSolterexData and passes them through a Parcel back to back, with
 * each gender writing its whole nested tree of categories, default and outfit before the next one
 * begins.
 */
package com.quaralio.lite_android.ui.profile.solterex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SolterexData(
    @SerializedName("maleGenderData")
    val maleGenderData: GenderSolterexData,
    @SerializedName("femaleGenderData")
    val femaleGenderData: GenderSolterexData
): Parcelable{
    /**
     * Reads male first, then female, matching the write order; swapping the order on either side
     * would load each gender's data into the other field.
     */
    constructor(parcel: Parcel) : this(GenderSolterexData.CREATOR.createFromParcel(parcel) , GenderSolterexData.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            maleGenderData.writeToParcel(this,0)
            femaleGenderData.writeToParcel(this,0)
        }
    }

    override fun describeContents(): Int  = 0

    companion object CREATOR : Parcelable.Creator<SolterexData> {
        override fun createFromParcel(parcel: Parcel): SolterexData {
            return SolterexData(parcel)
        }

        override fun newArray(size: Int): Array<SolterexData?> {
            return arrayOfNulls(size)
        }
    }
}
