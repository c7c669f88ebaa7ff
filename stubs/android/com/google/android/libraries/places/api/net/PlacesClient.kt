// Stand-in for the old Google Places API's client, requests and responses
// (com.google.android.libraries.places, not served here). The one client is MadeUpPlacesClient.
package com.google.android.libraries.places.api.net

import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.PlaceLikelihood
import com.google.android.libraries.places.api.model.TypeFilter

interface PlacesClient {
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse>

    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse>

    fun findCurrentPlace(request: FindCurrentPlaceRequest): Task<FindCurrentPlaceResponse>
}

/**
 * Only the query and type filter are kept; the library's other request settings, such as
 * setSessionToken or setLocationBias, have no setter here.
 */
class FindAutocompletePredictionsRequest private constructor(val query: String, val typeFilter: TypeFilter?) {
    class Builder internal constructor() {
        private var query = ""
        private var typeFilter: TypeFilter? = null

        fun setQuery(query: String?) = apply { this.query = query.orEmpty() }

        fun setTypeFilter(typeFilter: TypeFilter?) = apply { this.typeFilter = typeFilter }

        fun build() = FindAutocompletePredictionsRequest(query, typeFilter)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class FindAutocompletePredictionsResponse internal constructor(val autocompletePredictions: List<AutocompletePrediction>)

class FetchPlaceRequest private constructor(val placeId: String, val placeFields: List<Place.Field>) {
    class Builder internal constructor(private val placeId: String, private val placeFields: List<Place.Field>) {
        fun build() = FetchPlaceRequest(placeId, placeFields)
    }

    companion object {
        @JvmStatic
        fun builder(placeId: String, placeFields: List<Place.Field>) = Builder(placeId, placeFields)
    }
}

class FetchPlaceResponse internal constructor(val place: Place)

class FindCurrentPlaceRequest private constructor(val placeFields: List<Place.Field>) {
    class Builder internal constructor(private val placeFields: List<Place.Field>) {
        fun build() = FindCurrentPlaceRequest(placeFields)
    }

    companion object {
        @JvmStatic
        fun builder(placeFields: List<Place.Field>) = Builder(placeFields)
    }
}

class FindCurrentPlaceResponse internal constructor(val placeLikelihoods: List<PlaceLikelihood>)
