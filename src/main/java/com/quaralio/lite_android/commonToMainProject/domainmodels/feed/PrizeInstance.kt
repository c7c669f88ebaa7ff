/*
 * Parcelable pair of an integer id and an optional claim URL; the CREATOR reads the fields back in
 * the exact order writeToParcel writes them.
 */
package com.quaralio.lite_android.commonToMainProject.domainmodels.feed

import android.os.Parcel
import android.os.Parcelable

import app.dialog.confirm.IdentifiableItem

data class PrizeInstance(override val id: Int, val claimUrl: String?) : IdentifiableItem<Int>,
    Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // writeString accepts null, so a missing claimUrl comes back as null through readString.
        dest.writeString(claimUrl)
    }

    companion object CREATOR : Parcelable.Creator<PrizeInstance> {
        override fun createFromParcel(source: Parcel): PrizeInstance =
            PrizeInstance(source.readInt(), source.readString())

        override fun newArray(size: Int): Array<PrizeInstance?> = arrayOfNulls(size)
    }
}
