/*
 * Holds a prize's id with optional descriptive fields and value, parcelled by hand: writeToParcel
 * and PrizeCreator, reached through CREATOR, use the same field order.
 */
package com.quaralio.lite_android.commonToMainProject.domainmodels.feed

import android.os.Parcel
import android.os.Parcelable

import app.dialog.confirm.IdentifiableItem

data class Prize(
    override val id: Int,
    val category: String?,
    val description: String?,
    val imageUrl: String?,
    val name: String?,
    val identifier: String?,
    val value: Float?
) : IdentifiableItem<Int>, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(category)
        dest.writeString(description)
        dest.writeString(imageUrl)
        dest.writeString(name)
        dest.writeString(identifier)
        // Parcel.writeFloat cannot carry null, so value is preceded by an int flag: 1 followed by
        // the float, or just 0 when value is null.
        value?.let {
            dest.writeInt(1)
            dest.writeFloat(value)
        } ?: dest.writeInt(0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Prize> = PrizeCreator()
    }

    class PrizeCreator : Parcelable.Creator<Prize> {
        /**
         * The strings are read as they come, nulls included, since writeString accepts null; the
         * float is read only after a nonzero flag.
         */
        override fun createFromParcel(parcel: Parcel): Prize {
            return Prize(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readFloat() else null
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Prize>(size)
    }
}
