/*
 * Wraps a single Int id so it can act as an IdentifiableItem and be passed in a Parcel, where it
 * is stored as just that one int.
 */
package com.quaralio.lite_android.io.model

import android.os.Parcel
import android.os.Parcelable

import app.dialog.confirm.IdentifiableItem

data class IntIdModel(override val id: Int) : IdentifiableItem<Int>, Parcelable {
    /**
     * Reads back the single int that writeToParcel wrote.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntIdModel> = object : Parcelable.Creator<IntIdModel> {
            override fun createFromParcel(parcel: Parcel): IntIdModel {
                return IntIdModel(parcel)
            }

            // Returns a null-filled array of the requested size, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<IntIdModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
