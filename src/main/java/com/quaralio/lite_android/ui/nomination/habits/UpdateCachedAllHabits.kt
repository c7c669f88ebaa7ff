/*
 * Fetches the first page of up to 20 habit subcategories for an empty query and stores it in the
 * preload cache under a null category.
 */
package com.quaralio.lite_android.ui.nomination.habits

import app.unwrapResult
import kotlinx.coroutines.withContext

suspend fun NominationSelectHabitViewModel.updateCachedAllHabits() {
    val result = withContext(defaultContext) {
        getHabitsInteractor.searchHabitSubcategories(
            query = "",
            pageSize = 20,
            after = null
        )
    }
    val list = result.unwrapResult()
    // A null unwrapped result saves nothing, so the cache keeps its old contents.
    if(list != null) nominationPreloadInteractor.saveHabitSubcategories(list, null)
}
