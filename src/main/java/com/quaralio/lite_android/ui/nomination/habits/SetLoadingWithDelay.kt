/*
 * Waits 800 ms, then turns loading on and empties the habit list.
 */
package com.quaralio.lite_android.ui.nomination.habits

import kotlinx.coroutines.delay

suspend fun NominationSelectHabitViewModel.setLoadingWithDelay() {
    delay(800L)
    loadingLiveData.value = true
    habitsMutable.value = emptyList() // clear the data display
}
