/*
 * Appends the next page of all-habits search results to the displayed list. A loading row goes in
 * first, then the page for lastSearchQuery after the stored cursor is fetched on defaultContext,
 * where the cursor also advances. On return, the loading row is removed and either the page is
 * appended or the error is shown.
 */
package com.quaralio.lite_android.ui.nomination.habits

import app.animation.Result2
import app.list.delegates.ListItem
import app.list.delegates.LoadingItemModel
import kotlinx.coroutines.withContext

suspend fun NominationSelectHabitViewModel.loadMoreAllHabits() {
    // Placeholder row shown at the end of the list while the next page loads
    val loadingItem: ListItem = LoadingItemModel
    // This needs displayData to already hold a list; a null value throws here.
    val list = _displayData.value!!.toMutableList()
    list.add(loadingItem)
    _displayData.value = list

    val result = withContext(defaultContext) {
        val result = getHabitsInteractor.searchHabitSubcategories(
            query = lastSearchQuery,
            pageSize = 20,
            after = lastLoadedAllHabitsId
        )
        if (result is Result2.Success) {
            val lastSubcategory = result.data.data.lastOrNull()
            // An empty page keeps the current cursor.
            lastLoadedAllHabitsId = lastSubcategory?.id ?: lastLoadedAllHabitsId
        }
        result
    }

    when (result) {
        is Result2.Error -> {
            val nonLoadingList = _displayData.value?.toMutableList()?.apply {
                remove(loadingItem)
            } ?: emptyList()
            _displayData.value = nonLoadingList
            showError(result.exception)
        }
        is Result2.Success -> {
            val newList =
                _displayData.value?.toMutableList()?.apply {
                    remove(loadingItem)
                    addAll(result.data.data)
                } ?: result.data.data
            // Checked state is reapplied only when something is selected, so new rows match
            // earlier selections.
            val updatedList = if (selectedHabits.isNotEmpty()) {
                withCheckedState(newList)
            } else {
                newList
            }
            _displayData.value = updatedList
            // This becomes true once the server reports no further page.
            allHabitsLoaded = !result.data.hasMorePage
        }
    }
}
