/*
 * Handles a failed individual-habits load by clearing the loaded flag, showing the error and
 * returning an empty list.
 */
package com.quaralio.lite_android.ui.nomination.habits

class IndividualHabitsErrorHandler(
    private val model: NominationSelectHabitViewModel
): Function1<Throwable, List<HabitSubcategory>> {
    override fun invoke(error: Throwable): List<HabitSubcategory> {
        model.individualHabitsLoaded = false
        model.showError(error)
        return emptyList()
    }
}
