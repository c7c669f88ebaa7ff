/*
 * Loads every country's time data from the interactor, marks the given selection, which may be
 * null, and posts the wrapped result to timeData.
 */
package com.quaralio.consumer.ui.melronia.screens.countries

import app.common.createResult
import app.drawing.viewmodel.DailyDrawingTimesViewModel
import com.quaralio.consumer.ui.melronia.models.CountryDailyDrawingTimeData

suspend fun DailyDrawingTimesViewModel.fetchCountries(selectedTimeData: CountryDailyDrawingTimeData?) {
    timeData.postValue(createResult {
        markSelected(interactor.getAllCountryTimeData(), selectedTimeData)
    })
}
