/*
 * Describes a named category of Option values with a group label and a sort order, sent between
 * Android components as a Parcelable. The option list goes into the parcel as a count followed by
 * each Option's own parcel data, and CREATOR reads it back with the same layout. Any change to
 * this layout or to Option's layout must be matched on both sides.
 */
package com.quaralio.consumer.ui.profile.solterex.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class SolterexCategory(
        val key: String,
        val options: List<Option>,
        val group: String,
        val order: Int) : Parcelable {
    /**
     * For two options the parcel holds the key, 2, the data of the first and then the second
     * option, the group, and then the order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        // list size first, then each option
        parcel.writeInt(options.size)
        for (option in options) {
            option.writeToParcel(parcel, 0)
        }
        parcel.writeString(group)
        parcel.writeInt(order)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SolterexCategory> = object : Parcelable.Creator<SolterexCategory> {
            override fun createFromParcel(`in`: Parcel): SolterexCategory {
                // Throws if the parcel holds null at this point; writeToParcel always writes the
                // non-null key here.
                val key = `in`.readString()!!
                var size = `in`.readInt()
                val options = ArrayList<Option>(size)
                while (size != 0) {
                    // Each call to Option's creator must read exactly what Option.writeToParcel
                    // wrote, or group and order below will be read from the wrong position.
                    options.add(Option.CREATOR.createFromParcel(`in`) as Option)
                    size--
                }
                val group = `in`.readString()!!
                val order = `in`.readInt()
                return SolterexCategory(key, options, group, order)
            }

            override fun newArray(size: Int): Array<SolterexCategory?> = arrayOfNulls(size)
        }
    }
}
