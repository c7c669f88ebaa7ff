// Stand-in for the old Google Places API's Place (com.google.android.libraries.places, not served
// here): a place with the fields a request asked for (the others are null).
package com.google.android.libraries.places.api.model

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.android.parcel.Parcelize

@Parcelize
class Place internal constructor(
    val id: String?,
    val name: String?,
    val address: String?,
    val latLng: LatLng?,
) : Parcelable {

    enum class Field { ID, NAME, ADDRESS, LAT_LNG }

    internal fun withFields(fields: List<Field>) = Place(
        id.takeIf { Field.ID in fields },
        name.takeIf { Field.NAME in fields },
        address.takeIf { Field.ADDRESS in fields },
        latLng.takeIf { Field.LAT_LNG in fields },
    )
}
