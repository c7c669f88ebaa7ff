package com.quaralio.lite_android.ui.nomination.habits

import kotlinx.coroutines.withContext

suspend fun NominationSelectHabitViewModel.updateCachedIndividualHabits(individualId: Long) {
    // Caches the first 20 subcategories keyed by individualId; a null list saves nothing for it.
    val result = withContext(defaultContext) {
        getHabitsInteractor.getHabitSubcategories(
            individualId = individualId,
            limit = 20,
            offset = null
        )
    }
    val list = result.toPagedList()
    if(list != null) nominationPreloadInteractor.saveHabitSubcategories(list, individualId)
}
