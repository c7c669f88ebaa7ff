/*
 * Holds three tabs: today, yesterday, and a date-picker tab. When selectedDate changes, it
 * re-emits the list with only the last tab's date replaced. updatedLiveData reads tabsLiveData's
 * current value, so initTabs must have delivered its list first; otherwise the result is empty.
 */
package com.quaralio.consumer.ui.melronia.screens.tab

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.quaralio.R
import app.common.previousDay
import app.ui.drawing.DailyDrawingTabData
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

class DailyDrawingTabViewModel : ViewModel() {

    private val calendar: Calendar = Calendar.getInstance()

    private val selectedDate = MutableLiveData<Date>()
    private val tabsLiveData = MutableLiveData<List<DailyDrawingTabData>>()

    /**
     * lazy creates the switchMap on first access. Given tabs [today, yesterday, X] and a new date
     * D, it emits [today, yesterday, D], copying only the last entry.
     */
    val updatedLiveData by lazy {
        selectedDate.switchMap { date ->
            liveData<List<DailyDrawingTabData>> {
                val tabs = tabsLiveData.value.orEmpty()
                val updatedTabs = tabs.mapIndexed { index, data ->
                    if (index == tabs.size - 1) {
                        data.copy(
                            dateTime = date
                        )
                    } else {
                        data
                    }
                }
                emit(updatedTabs)
            }
        }
    }

    fun initTabs() {
        // postValue delivers the list later on the main thread, so tabsLiveData.value can still be
        // null right after initTabs returns.
        viewModelScope.launch {
            tabsLiveData.postValue(
                listOf(
                    DailyDrawingTabData(
                        tabName = R.string.daily_for_today,
                        dateTime = calendar.time
                    ),
                    DailyDrawingTabData(
                        tabName = R.string.daily_for_yesterday,
                        dateTime = calendar.previousDay()
                    ),
                    DailyDrawingTabData(
                        tabName = R.string.daily_for_date,
                        dateTime = calendar.previousDay()
                    )
                )
            )
        }
    }
}
