/*
 * Holds the state for a daily drawing leaderboard screen: country timing data, stickers,
 * leaderboard entries, date tabs and a countdown. Country data is loaded on creation, and the
 * country code it yields decides which leaderboard and stickers later calls fetch. Each load wraps
 * its call in `createResult` and publishes the outcome to a `MutableLiveData`. A selected custom
 * date flows through `updatedLiveData` into a rebuilt tab list. The countdown started here is
 * stopped in `onCleared`.
 */
package com.quaralio.consumer.ui.melronia.screens.leader_board

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.common.createResult
import melronia.data.DailyDrawingApi
import app.ui.drawing.DailyDrawingTabData
import melronia.timer.CountdownController
import app.feature.common.Result2 as Result
import app.common.previousDay
import com.quaralio.R
import com.quaralio.consumer.ui.melronia.models.CountryDailyDrawingTimeData
import com.quaralio.consumer.ui.melronia.models.DailyDrawingStickers
import com.quaralio.consumer.ui.melronia.models.LeaderBoardFeedInstance
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DailyDrawingViewModel internal constructor(
    private val interactor: DailyDrawingApi,
    private val timerManager: CountdownController
) : ViewModel() {
    val remainingTime: LiveData<Long> = timerManager.remainingTime

    val countryData = MutableLiveData<Result<CountryDailyDrawingTimeData>>()
        init {
            // This block runs in declaration order, after `countryData` exists; placed above that
            // property, it would post to an uninitialized field.
            viewModelScope.launch(Dispatchers.Default) {
                countryData.postValue(createResult { interactor.getCountryTimeData() })
            }
        }

    val stickers = MutableLiveData<Result<List<DailyDrawingStickers>>>()

    /**
     * Yields `null` while the country data is loading or has failed, so `countryCode` then falls
     * back to the interactor's own code.
     */
    val selectedCountryData get() = (countryData.value as? Result.Success)?.data

    val countryCode get() = selectedCountryData?.code ?: interactor.countryCode

    val leaderBoard = MutableLiveData<Result<List<LeaderBoardFeedInstance>>>()

    /**
     * Only year, month and day are set; the time-of-day fields keep the values from when the
     * instance was created.
     */
    val minDateCalendar: Calendar = Calendar.getInstance().apply {
        set(Calendar.YEAR, 2020)
        set(Calendar.MONTH, 7)
        set(Calendar.DAY_OF_MONTH, 28)
    }

    /**
     * Two days before the moment the ViewModel is created; the custom tab starts on this date.
     */
    val maxDate: Date = Calendar.getInstance().apply { add(Calendar.DAY_OF_WEEK, -2) }.time

    val selectedDate = MutableLiveData<Date>()

    /**
     * `maxDate` must be declared above this property, or `customTab` would read it before it is
     * set. `postValue` delivers later on the main thread, so `dateTabs.value` can still be `null`
     * right after construction.
     */
    val dateTabs = MutableLiveData<List<DailyDrawingTabData>>().apply {
        val todayTimeData = Calendar.getInstance().time

        val todayTab = DailyDrawingTabData(
            tabName = R.string.daily_for_today,
            dateTime = todayTimeData
        )

        val yesterdayTab = DailyDrawingTabData(
            tabName = R.string.daily_for_yesterday,
            dateTime = Calendar.getInstance().previousDay()
        )
        val customTab =  DailyDrawingTabData(
            tabName = R.string.daily_for_date,
            dateTime = maxDate
        )
        postValue(listOf(todayTab, yesterdayTab, customTab))
    }

    val updatedLiveData by lazy {
        // Each new selected date rebuilds the list from `dateTabs` and replaces only the last
        // tab's date, e.g. [today, yesterday, maxDate] with date D becomes [today, yesterday, D].
        // If the tabs are not set yet, it emits an empty list.
        Transformations.switchMap(selectedDate) { customDate ->
            liveData {
                val currentTabs = dateTabs.value ?: emptyList()
                val newList = currentTabs.mapIndexed { index, tab ->
                    if (index == currentTabs.lastIndex) {
                        tab.copy(dateTime = customDate)
                    } else {
                        tab
                    }
                }
                emit(newList)
            }
        }
    }

    fun getLeaderBoard() {
        viewModelScope.launch {
            // Runs on the main dispatcher, so `value` can be assigned directly.
            leaderBoard.value = createResult { interactor.getLeaderBoard(countryCode) }
        }
    }

    fun getStickers() {
        viewModelScope.launch(Dispatchers.Default) {
            stickers.postValue(createResult { interactor.getDailyDrawingStickers(countryCode) })
        }
    }

    fun changeCountryData(data: CountryDailyDrawingTimeData) {
        viewModelScope.launch(Dispatchers.Default) {
            countryData.postValue(createResult { data })
        }
    }

    fun updateLeaderBoard(updatedInstance: LeaderBoardFeedInstance) {
        viewModelScope.launch(Dispatchers.Default) {
            val previous = leaderBoard.value?.let { if (it is Result.Success) it.data else null }
                .orEmpty()
            // An entry missing from the current list counts as zero for every counter, so any
            // positive like count then picks type 1.
            val previousInstance = previous.find { it.id == updatedInstance.id }
            // Change type codes: 1 = like, 3 = comment, 2 = share, -1 = none
            val changeType = when {
                // Counters are checked in a fixed order, and the first rise wins: likes 5→6
                // together with comments 2→3 gives 1.
                updatedInstance.likesCount > (previousInstance?.likesCount ?: 0) -> 1
                updatedInstance.commentsCount > (previousInstance?.commentsCount ?: 0) -> 3
                updatedInstance.sharesCount > (previousInstance?.sharesCount ?: 0) -> 2
                else -> -1
            }
            val isChanged = previousInstance?.let {
                // This is true only for an entry already on the board whose rank number dropped or
                // whose score rose.
                it.rank > updatedInstance.rank || it.score < updatedInstance.score
            } ?: false
            // The leaderboard is refetched rather than patched. Every entry gets the same
            // `changeType`, but only the matching entry can animate.
            leaderBoard.postValue(createResult {
                interactor.getLeaderBoard(countryCode)
                    .map {
                        val isUpdated = it.id == updatedInstance.id && isChanged
                        it.copy(animationType = changeType, isAnimate = isUpdated)
                    }
            })
        }
    }

    fun startDailyDrawingTimer(endTimeSeconds: Long) {
        // on the main thread: the countdown's timer needs its looper, and it sets LiveData values
        viewModelScope.launch {
            val currentTime = System.currentTimeMillis() / 1000L
            // This is in seconds, e.g. end 1000 at now 940 gives 60.
            val remainingSeconds = endTimeSeconds - currentTime
            timerManager.startCountdown(remainingSeconds) { }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // This stops the countdown so it does not keep running after the screen's ViewModel is
        // gone.
        timerManager.stop()
    }
}
