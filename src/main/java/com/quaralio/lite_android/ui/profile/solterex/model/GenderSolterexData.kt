package com.quaralio.lite_android.ui.profile.solterex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GenderSolterexData(
    @SerializedName("category")
    val category: List<SolterexCategory>,
    @SerializedName("default")
    val default: Solterex,
    @SerializedName("outFit")
    val outFit: SolterexCategory,
) : Parcelable {

    /**
     * Must mirror writeToParcel: category count, each category, the default Solterex, then the
     * outfit category.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<SolterexCategory>(size).apply {
                repeat(size) { add(SolterexCategory.CREATOR.createFromParcel(parcel)) }
            }
        },
        Solterex.CREATOR.createFromParcel(parcel),
        SolterexCategory.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // list size first, then each category
        parcel.writeInt(category.size)
        category.forEach { it.writeToParcel(parcel, 0) }
        default.writeToParcel(parcel, 0)
        // The outfit category follows the default Solterex. It is read correctly only if Solterex
        // reads back exactly what it wrote.
        outFit.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenderSolterexData> {
        override fun createFromParcel(parcel: Parcel): GenderSolterexData {
            return GenderSolterexData(parcel)
        }

        override fun newArray(size: Int): Array<GenderSolterexData?> {
            return arrayOfNulls(size)
        }
    }
}
