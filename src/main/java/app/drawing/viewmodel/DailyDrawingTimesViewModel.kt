/*
 * Holds the load result for country drawing times, exposes the plain list derived from it, and
 * builds copies with the selection flag set by id.
 */
package app.drawing.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.feature.common.Result2
import com.quaralio.consumer.ui.melronia.models.CountryDailyDrawingTimeData
import melronia.data.DailyDrawingApi

class DailyDrawingTimesViewModel(
    val interactor: DailyDrawingApi
) : ViewModel() {

    val timeData = MutableLiveData<Result2<List<CountryDailyDrawingTimeData>>>()

    val drawingTimes: List<CountryDailyDrawingTimeData> get() {
        // Any result other than Success, or no value yet, gives an empty list.
        return (timeData.value as? Result2.Success)?.data ?: listOf()
    }

    fun markSelected(
        list: List<CountryDailyDrawingTimeData>,
        data: CountryDailyDrawingTimeData?,
    ): List<CountryDailyDrawingTimeData> {
        // A null data deselects every entry whose id is not null.
        return list.map {
            it.copy(
                isSelected = it.id == data?.id,
            )
        }
    }
}
