/*
 * Re-marks the chosen country on the view model's current drawingTimes list, without calling the
 * interactor again, then posts that list wrapped as a result to timeData.
 */
package com.quaralio.consumer.ui.melronia.screens.countries

import app.common.createResult
import app.drawing.viewmodel.DailyDrawingTimesViewModel
import com.quaralio.consumer.ui.melronia.models.CountryDailyDrawingTimeData

suspend fun DailyDrawingTimesViewModel.select(mSelected: CountryDailyDrawingTimeData) {
    var drawingTimesList = drawingTimes
    drawingTimesList = markSelected(drawingTimesList, mSelected)
    timeData.postValue(createResult {
        drawingTimesList
    })
}
