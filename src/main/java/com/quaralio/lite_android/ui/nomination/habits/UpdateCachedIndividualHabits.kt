/*
 * Fetches the first page of up to 20 subcategories in one category and stores it in the preload
 * cache keyed by that category id.
 */
package com.quaralio.lite_android.ui.nomination.habits

import app.unwrapResult
import kotlinx.coroutines.withContext

suspend fun NominationSelectHabitViewModel.updateCachedIndividualHabits(individualId: Long) {
    val result = withContext(defaultContext) {
        getHabitsInteractor.getHabitSubcategories(
            categoryId = individualId,
            pageSize = 20,
            after = null
        )
    }
    val list = result.unwrapResult()
    // The id is passed as the key, where the all-habits refresh passes null; a null unwrapped
    // result saves nothing.
    if(list != null) nominationPreloadInteractor.saveHabitSubcategories(list, individualId)
}
