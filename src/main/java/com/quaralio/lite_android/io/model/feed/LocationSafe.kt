/*
 * Holds a location record with an id, address parts and coordinates. It is written to a Parcel as
 * one long followed by eight strings and read back by LocationSafeCreator in exactly the same
 * field order. Latitude and longitude are kept as strings, so they pass through the parcel with no
 * numeric conversion.
 */
package com.quaralio.lite_android.io.model.feed

import android.os.Parcel
import android.os.Parcelable

data class LocationSafe(
    val id: Long,
    val address: String,
    val city: String,
    val countryCode: String,
    val latitude: String,
    val longitude: String,
    val name: String,
    val postalCode: String,
    val stateCode: String
) : Parcelable {
    //region Parcelable
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.id)
        parcel.writeString(this.address)
        parcel.writeString(this.city)
        parcel.writeString(this.countryCode)
        parcel.writeString(this.latitude)
        parcel.writeString(this.longitude)
        parcel.writeString(this.name)
        parcel.writeString(this.postalCode)
        parcel.writeString(this.stateCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = LocationSafeCreator()
    }

    class LocationSafeCreator : Parcelable.Creator<LocationSafe> {
        override fun createFromParcel(parcel: Parcel): LocationSafe {
            // The reads are positional, so the constructor arguments must match the write order in
            // writeToParcel, and each !! throws if a string slot holds null.
            return LocationSafe(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LocationSafe?> {
            return arrayOfNulls(size)
        }
    }
    //endregion
}
