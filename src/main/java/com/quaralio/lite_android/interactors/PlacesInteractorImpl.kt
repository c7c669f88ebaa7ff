/*
 * Looks up the device's likely current place, city-only autocomplete suggestions for a query, and
 * a place's coordinates through the Places `PlacesClient`. The results come back as
 * `PostLocation`, `Prediction` or `Place`. Each method builds one request, suspends on the
 * matching ktx await call and maps the response. No state is kept between calls apart from the
 * injected client.
 */
package com.quaralio.lite_android.interactors

import android.annotation.SuppressLint
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.ktx.api.net.awaitFetchPlace
import com.google.android.libraries.places.ktx.api.net.awaitFindAutocompletePredictions
import com.google.android.libraries.places.ktx.api.net.awaitFindCurrentPlace
import app.lite.core.repository.PlacesSource
import app.model.places.Prediction
import app.model.places.PostLocation

/**
 * @see [PlacesSource]
 */
class PlacesInteractorImpl(private val placesClient: PlacesClient) : PlacesSource {

    /**
     * The current-place lookup needs location permission, and the lint check for it is suppressed,
     * so callers must make sure the permission is granted before calling.
     */
    @SuppressLint("MissingPermission")
    override suspend fun getSavedPlaces(): PostLocation? {
        // Only the address and coordinates are requested, so these are the only fields read from
        // the returned place.
        val placeFields =
            listOf(Place.Field.ADDRESS, Place.Field.LAT_LNG)

        // Use the builder to create a FindCurrentPlaceRequest.
        val request = FindCurrentPlaceRequest.builder(placeFields).build()

        val placeResponse = placesClient.awaitFindCurrentPlace(request)
        // Only the first likelihood is used; an empty likelihood list gives a null place and so a
        // null result.
        val place = placeResponse.placeLikelihoods.firstOrNull()?.place
        return if (place != null) {
            // `latLng` may be absent, in which case both coordinates are passed as null while the
            // address is still kept.
            PostLocation(
                place.address,
                place.latLng?.latitude,
                place.latLng?.longitude,
            )
        } else {
            null
        }
    }

    override suspend fun searchPlaces(query: String): List<Prediction> {
        // The type filter limits suggestions to cities; the query text is sent unchanged.
        val request = FindAutocompletePredictionsRequest.builder()
            .setTypeFilter(TypeFilter.CITIES)
            .setQuery(query)
            .build()
        val predictions = placesClient.awaitFindAutocompletePredictions(request)
        return predictions.autocompletePredictions.map {
            // Passing null for the style gives unstyled text, and each prediction also keeps the
            // query that produced it.
            Prediction(
                it.placeId,
                it.getPrimaryText(null).toString(),
                it.getSecondaryText(null).toString(),
                query
            )
        }
    }

    /**
     * Only `LAT_LNG` is requested, so other fields of the returned `Place` should not be relied
     * on.
     */
    override suspend fun fetchPlace(placeId: String): Place {
        val placeRequest = FetchPlaceRequest.builder(
            placeId,
            listOf(Place.Field.LAT_LNG),
        ).build()
        return placesClient.awaitFetchPlace(placeRequest).place
    }
}
