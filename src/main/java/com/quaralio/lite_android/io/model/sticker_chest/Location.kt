/*
 * Holds one place record (id, address parts, name, and latitude and longitude kept as text) so
 * Android can pass it between components through a Parcel. writeToParcel writes the fields in a
 * fixed order, and CREATOR.createFromParcel reads them back in that same order. Any added, removed
 * or reordered field must change in both places together.
 */
package com.quaralio.lite_android.io.model.sticker_chest

import android.os.Parcel
import android.os.Parcelable

data class Location(
        val id: Long?,
        val address: String?,
        val city: String?,
        val countryCode: String?,
        val latitude: String?,
        val longitude: String?,
        val name: String?,
        val postalCode: String?,
        val stateCode: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Long is written as a presence flag and then the value. For example, id 42
        // writes 1 and then 42, while null writes only 0.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        // Each string is written with writeString and read with readString, with no presence flag.
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(countryCode)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(name)
        parcel.writeString(postalCode)
        parcel.writeString(stateCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            // Arguments are evaluated left to right, so the reads follow the write order exactly:
            // flag, id, then the eight strings.
            return Location(
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        /**
         * Returns an empty array of the requested size, as the Parcelable.Creator contract
         * requires.
         */
        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }
}
