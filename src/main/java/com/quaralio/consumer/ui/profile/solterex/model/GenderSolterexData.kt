/*
 * Holds one gender's trait categories, its default Solterex and a separate outfit category. It
 * writes them into a Parcel and rebuilds them from one in the same fixed order.
 */
package com.quaralio.consumer.ui.profile.solterex.model

import android.os.Parcel
import android.os.Parcelable

data class GenderSolterexData(
    val category: List<SolterexCategory>,
    val default: Solterex,
    val outFit: SolterexCategory
): Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them: a count, that many
     * categories, then the default, then the outfit. If either side changes without the other,
     * every later field is read from the wrong bytes.
     */
    constructor(parcel: Parcel): this(
        category = List(parcel.readInt()) { SolterexCategory.CREATOR.createFromParcel(parcel) },
        default = Solterex.CREATOR.createFromParcel(parcel),
        outFit = SolterexCategory.CREATOR.createFromParcel(parcel),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size first, then each category written in place
        parcel.writeInt(category.size)
        for (item in category) {
            item.writeToParcel(parcel, 0)
        }
        default.writeToParcel(parcel, 0)
        outFit.writeToParcel(parcel, 0)
    }

    /**
     * The name CREATOR lets the Android framework find this when unparcelling. newArray returns an
     * all-null array for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<GenderSolterexData> {
        override fun createFromParcel(parcel: Parcel): GenderSolterexData {
            return GenderSolterexData(parcel)
        }

        override fun newArray(size: Int): Array<GenderSolterexData?> {
            return arrayOfNulls(size)
        }
    }
}
