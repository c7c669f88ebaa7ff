/*
 * Loads the prize items for one user and exposes them together with error, empty and combined
 * placeholder flags. loadPrizesForUser cancels any running load, resets both flags, fetches on
 * defaultContext and then publishes the list and flags. placeholderState is a mediator over error,
 * empty and loading that turns true only when all three are explicitly false, so it stays false
 * until a load has set them.
 */
package com.quaralio.lite_android.ui.surprise_day.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.animation.Result2
import app.dorvora.DorvoRaPrizeSource
import app.dorvora.map.DorvoRaUserPrizeItem
import com.quaralio.lite_android.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class DorvoRaUserPrizesViewModel(
    getRecentPrizesAndStickersInteractor: DorvoRaPrizeSource,
) : BaseViewModel() {

    private val prizesInteractor = getRecentPrizesAndStickersInteractor

    @JvmField
    var userId: Long? = null

    val prizes: LiveData<List<DorvoRaUserPrizeItem>> get() = prizesData
    private val prizesData = MutableLiveData<List<DorvoRaUserPrizeItem>>()

    val errorState: LiveData<Boolean> get() = hasError
    private val hasError = MutableLiveData<Boolean>()

    val emptyState: LiveData<Boolean> get() = emptyData
    private val emptyData = MutableLiveData<Boolean>()

    val placeholderState: LiveData<Boolean>

    private var loadJob: Job? = null

    /**
     * A single CombinedStateObserver serves all three sources, so a change in any of them
     * recomputes the combined flag.
     */
    init {
        val mediator = MediatorLiveData<Boolean>()
        val stateObserver = CombinedStateObserver(mediator, this)
        mediator.addSource(errorState, stateObserver)
        mediator.addSource(emptyState, stateObserver)
        mediator.addSource(loadingLiveData, stateObserver)
        placeholderState = mediator
    }

    fun loadPrizesForUser(userId: Long) {
        this.userId = userId
        // Cancelling first stops an older request from overwriting the result for the newer
        // userId.
        loadJob?.cancel()
        loadJob = launchThrowable(loadingLiveData) {
            // Reset before fetching so an earlier error or empty result does not remain visible
            // during this load.
            emptyData.value = false
            hasError.value = false
            when (val data = withContext(defaultContext) {
                prizesInteractor.fetchPrizeCollection(userId)
            }) {
                is Result2.Success -> {
                    prizesData.value = data.data
                    emptyData.value = data.data.isEmpty()
                }
                is Result2.Error -> {
                    // On error emptyData stays false, so the error layout shows and the empty
                    // placeholder does not.
                    prizesData.value = emptyList()
                    hasError.value = true
                }
            }
        }
    }
}
