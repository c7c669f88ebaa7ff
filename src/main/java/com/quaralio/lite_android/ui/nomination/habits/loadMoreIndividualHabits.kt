/*
 * Loads the next page of the nominated member's habit subcategories into the individual-habits
 * section of the displayed list. A loading row goes into the data of each IndividualHabitsItem,
 * and the page after the stored cursor is fetched on defaultContext. On return, the loading row is
 * taken out again, and either the new subcategories are appended or the error is shown.
 */
package com.quaralio.lite_android.ui.nomination.habits

import app.animation.Result2
import app.list.delegates.ListItem
import app.list.delegates.LoadingItemModel
import app.nomination.create.habits.IndividualHabitsItem
import kotlinx.coroutines.withContext

suspend fun NominationSelectHabitViewModel.loadMoreIndividualHabits() {
    // Placeholder row shown at the end of the individual habits while the next page loads
    val loadingItem: ListItem = LoadingItemModel

    // Only IndividualHabitsItem rows change, with the loading row added to their inner list; all
    // other rows pass through as they are.
    _displayData.value = _displayData.value!!.map {
        if (it is IndividualHabitsItem) {
            val newList = it.data.toMutableList()
            newList.add(loadingItem)
            it.withData(newList)
        } else {
            it
        }
    }

    // Habits are fetched for the first selected member only; an empty or null selection throws
    // here.
    val individualForNomination = _selectedTeamMembers.value!!.first()
    val result = withContext(defaultContext) {
        val result = getHabitsInteractor.getHabitSubcategories(
            individualForNomination.id,
            20,
            lastLoadedIndividualHabitsId
        )
        if (result is Result2.Success) {
            val lastSubcategory = result.data.data.lastOrNull()
            // As with the all-habits cursor, an empty page keeps the previous cursor.
            lastSubcategory?.let {
                lastLoadedIndividualHabitsId = it.id
            }
        }
        result
    }

    when (result) {
        is Result2.Error -> {
            // On failure the loading row is removed and nothing is added, so the section keeps its
            // earlier subcategories.
            val updatedItem = _displayData.value?.map {
                if (it is IndividualHabitsItem) {
                    val list = it.data.toMutableList()
                    list.remove(loadingItem)
                    it.withData(list)
                } else {
                    it
                }
            } ?: emptyList()
            _displayData.value = updatedItem
            showError(result.exception)
        }
        is Result2.Success -> {
            val newList = if (_displayData.value != null) {
                _displayData.value?.map {
                    if (it is IndividualHabitsItem) {
                        val list = it.data.toMutableList()
                        list.remove(loadingItem)
                        list.addAll(result.data.data)
                        it.withData(list)
                    } else {
                        it
                    }
                }
            } else {
                // With no displayed list, the page becomes a single new IndividualHabitsItem.
                listOf(IndividualHabitsItem(result.data.data))
            }
            newList?.let { _displayData.value = it }
            individualHabitsLoaded = result.data.hasMorePage
        }
    }
}
