// Stand-in for the old Google Places API's service (com.google.android.libraries.places, not served
// here): a PlacesClient that answers at once from a small list of made-up places. A search matches
// names and addresses; the current place is the made-up places within 25 km of the device's last
// known location, nearest first.
package com.google.android.libraries.places.api.net

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.PlaceLikelihood
import com.google.android.libraries.places.api.model.TypeFilter

internal class MadeUpPlacesClient(private val context: Context) : PlacesClient {

    private class MadeUpPlace(val place: Place, val where: String, val isCity: Boolean)

    override fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> {
        val query = request.query.trim()
        val found = PLACES.filter {
            query.isNotEmpty() && (request.typeFilter != TypeFilter.CITIES || it.isCity) &&
                (it.place.name!!.contains(query, ignoreCase = true) || it.place.address!!.contains(query, ignoreCase = true))
        }
        return Tasks.forResult(
            FindAutocompletePredictionsResponse(found.map { AutocompletePrediction(it.place.id!!, it.place.name!!, it.where, query) })
        )
    }

    override fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
        // An id that is not in the list fails the task with IllegalArgumentException, where the
        // Places service fails it with an ApiException.
        val found = PLACES.firstOrNull { it.place.id == request.placeId }
            ?: return Tasks.forException(IllegalArgumentException("No place has the id ${request.placeId}."))
        return Tasks.forResult(FetchPlaceResponse(found.place.withFields(request.placeFields)))
    }

    override fun findCurrentPlace(request: FindCurrentPlaceRequest): Task<FindCurrentPlaceResponse> {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val here = try {
            manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (e: SecurityException) {
            return Tasks.forException(e)
        }
        // With no last known location the answer is an empty list, not a failure. Each
        // PlaceLikelihood holds only its place, in nearest-first order, with no likelihood value,
        // unlike the library's getLikelihood.
        val near = if (here == null) emptyList() else PLACES
            .map { it to distance(here, it.place.latLng!!) }
            .filter { it.second <= 25_000f }
            .sortedBy { it.second }
            .map { PlaceLikelihood(it.first.place.withFields(request.placeFields)) }
        return Tasks.forResult(FindCurrentPlaceResponse(near))
    }

    private fun distance(from: Location, to: LatLng): Float {
        val result = FloatArray(1)
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result)
        return result[0]
    }

    private companion object {
        fun place(id: String, name: String, where: String, address: String, lat: Double, lng: Double, isCity: Boolean) =
            MadeUpPlace(Place(id, name, address, LatLng(lat, lng)), where, isCity)

        val PLACES = listOf(
            place("made-up-ashford-vale", "Ashford Vale", "Northwind", "Ashford Vale, Northwind", 51.10, -1.20, true),
            place("made-up-brightwater", "Brightwater", "Northwind", "Brightwater, Northwind", 52.40, -2.05, true),
            place("made-up-fernhill-market", "Fernhill Market", "Brightwater, Northwind", "12 Market Street, Brightwater, Northwind", 52.41, -2.04, false),
            place("made-up-cobalt-bay", "Cobalt Bay", "Southmere", "Cobalt Bay, Southmere", 44.80, 8.90, true),
            place("made-up-elmstead-harbour", "Elmstead Harbour", "Cobalt Bay, Southmere", "1 Quay Road, Cobalt Bay, Southmere", 44.81, 8.91, false),
            place("made-up-dunmere", "Dunmere", "Southmere", "Dunmere, Southmere", 45.30, 9.60, true),
        )
    }
}
