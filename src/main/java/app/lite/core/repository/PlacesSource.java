package app.lite.core.repository;

import app.model.places.PostLocation;
import app.model.places.Prediction;

import com.google.android.libraries.places.api.model.Place;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface PlacesSource {

    /**
     * Place is the Google Places type; searchPlaces returns predictions, and fetchPlace resolves
     * one place id.
     */
    Object fetchPlace(String placeId, Continuation<? super Place> continuation);

    Object getSavedPlaces(Continuation<? super PostLocation> continuation);

    Object searchPlaces(String query, Continuation<? super List<Prediction>> continuation);
}
