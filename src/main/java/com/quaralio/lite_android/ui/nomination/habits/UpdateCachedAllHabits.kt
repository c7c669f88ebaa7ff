package com.quaralio.lite_android.ui.nomination.habits

import kotlinx.coroutines.withContext

suspend fun NominationSelectHabitViewModel.updateCachedAllHabits() {
    // Caches the first 20 results of an empty-text search; a null list saves nothing.
    val result = withContext(defaultContext) {
        getHabitsInteractor.searchHabitSubcategories(
            text = "",
            limit = 20,
            offset = null
        )
    }
    val list = result.toPagedList()
    if(list != null) nominationPreloadInteractor.saveHabitSubcategories(list, null)
}
