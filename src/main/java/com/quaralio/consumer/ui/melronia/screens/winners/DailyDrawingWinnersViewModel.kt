/*
 * Loads daily drawing winners for a date and country code and publishes the wrapped result through
 * `winners`; getWinners reads currentDate when its coroutine runs, and reset publishes empty
 * winner lists.
 */
package com.quaralio.consumer.ui.melronia.screens.winners

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feature.common.Result2
import app.common.createResult
import melronia.data.DailyDrawingApi
import app.drawing.model.DailyDrawingWinners
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.Date

class DailyDrawingWinnersViewModel(
    private val defaultDate: Date?,
    private val interactor: DailyDrawingApi,
) : ViewModel() {
    /**
     * Set this before calling getWinners to choose the date; a null value is passed to the
     * interactor unchanged.
     */
    var currentDate: Date? = defaultDate
    val winners = MutableLiveData<Result2<DailyDrawingWinners>>()
    private var winnersJob: Job? = null

    fun getWinners(countryCode: String) {
        winnersJob?.cancel()
        winnersJob = viewModelScope.launch {
            // Each call starts its own request and cancels the previous one, so only the latest
            // request sets the value.
            val result = createResult { interactor.getWinners(currentDate, countryCode) }
            if (isActive) winners.value = result
        }
    }

    fun reset() {
        viewModelScope.launch {
            // Does not cancel winnersJob, so a request still in flight can later replace this
            // empty result.
            winners.value = createResult { DailyDrawingWinners(emptyList(), emptyList()) }
        }
    }
}
