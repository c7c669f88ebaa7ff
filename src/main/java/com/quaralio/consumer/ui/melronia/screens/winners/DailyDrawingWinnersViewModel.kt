package com.quaralio.consumer.ui.melronia.screens.winners

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feature.common.Result2
import app.common.createResult
import melronia.data.DailyDrawingApi
import app.drawing.model.DailyDrawingWinners
import kotlinx.coroutines.launch
import java.util.Date

class DailyDrawingWinnersViewModel(
    private val defaultDate: Date?,
    private val interactor: DailyDrawingApi,
) : ViewModel() {
    var currentDate: Date? = defaultDate
    val winners = MutableLiveData<Result2<DailyDrawingWinners>>()

    fun getWinners(countryCode: String) {
        viewModelScope.launch {
            // Each call starts its own request. If calls overlap, the one that finishes last sets
            // the value, whatever order they started in.
            winners.value = createResult { interactor.getWinners(currentDate, countryCode) }
        }
    }

    fun reset() {
        viewModelScope.launch {
            // Publishes empty lists rather than null.
            winners.value = createResult { DailyDrawingWinners(emptyList(), emptyList()) }
        }
    }
}
