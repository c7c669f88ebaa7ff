package app.lite.core.repository

import app.model.places.PostLocation
import app.model.places.Prediction

import com.google.android.libraries.places.api.model.Place



interface PlacesSource {

    /**
     * Place is the Google Places type; searchPlaces returns predictions, and fetchPlace resolves
     * one place id.
     */
    suspend fun fetchPlace(placeId: String): Place

    suspend fun getSavedPlaces(): PostLocation?

    suspend fun searchPlaces(query: String): List<Prediction>
}
