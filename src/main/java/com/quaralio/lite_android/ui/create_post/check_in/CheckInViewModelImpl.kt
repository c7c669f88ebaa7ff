/*
 * Runs a place check-in search. Each query is trimmed and, after a 300 ms pause, sent to the
 * places source on the IO dispatcher, and the predictions it returns go into a LiveData. Choosing
 * a prediction fetches its place and publishes a PostLocation through searchResult. Retry
 * publishes a saved place through the same LiveData. Values are set with postValue because they
 * are written off the main thread.
 */
package com.quaralio.lite_android.ui.create_post.check_in

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.createpost.checkin.SearchViewModel
import app.model.places.Prediction
import app.model.places.PostLocation
import app.lite.core.repository.PlacesSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CheckInViewModelImpl(
    private val placesInteractor: PlacesSource
) : SearchViewModel() {

    /**
     * Holds the pending search so the next call can cancel it. It is null before the first search.
     */
    private var searchJob: Job? = null

    private val predictionList = MutableLiveData<List<Prediction>>()
    private val selectedPlace = MutableLiveData<PostLocation>()

    override val searchResult: LiveData<PostLocation> get() = selectedPlace

    override val predictions: LiveData<List<Prediction>> get() = predictionList

    override fun clearSearch() {
        navigator.resultEvents.setValue(null)
    }

    override fun selectPrediction(prediction: Prediction) {
        launch {
            withContext(Dispatchers.IO) {
                val place = placesInteractor.fetchPlace(prediction.id)
                // A place without coordinates posts nothing, so observers keep the previous
                // selection.
                place?.latLng?.let { latLng ->
                    selectedPlace.postValue(
                        PostLocation(
                            prediction.primaryText,
                            latLng.latitude,
                            latLng.longitude
                        )
                    )
                }
            }
        }
    }

    override fun search(query: String) {
        val queryString = query.trim()

        // Debounce: a newer query cancels the pending search
        searchJob?.cancel()
        searchJob = launch {
            // Example: queries at 0 ms and 200 ms. The first is cancelled during this delay, so
            // only the second reaches searchPlaces, at 500 ms.
            delay(300)
            withContext(Dispatchers.IO) {
                predictionList.postValue(placesInteractor.searchPlaces(queryString))
            }
        }
    }

    override fun hideKeyboard() {
        hideKeyboard(true)
    }

    override fun retry() {
        launch {
            withContext(Dispatchers.IO) {
                // When getSavedPlaces returns null, searchResult stays unchanged.
                placesInteractor.getSavedPlaces()?.let { selectedPlace.postValue(it) }
            }
        }
    }

}
