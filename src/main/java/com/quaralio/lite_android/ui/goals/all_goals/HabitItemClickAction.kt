/*
 * Flips a habit subcategory's active flag and publishes the same object to the nomination view
 * model's subcategories.
 */
package com.quaralio.lite_android.ui.goals.all_goals

import com.quaralio.lite_android.ui.nomination.habits.HabitSubcategory

class HabitItemClickAction(private val model: AllGoalsViewModel, private val subcategory: HabitSubcategory) {
    fun toggle() {
        subcategory.active = !subcategory.active
        model.nominationViewModel.subcategories.value = subcategory
    }
}
