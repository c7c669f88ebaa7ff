package com.quaralio.lite_android.ui.goals.all_goals

import androidx.arch.core.util.Function
import app.nomination.create.habits.HabitCategory
import app.nomination.create.habits.HabitItem

// Lists every category, followed by its habits when the category is opened
class HabitFlattener : Function<List<HabitCategory>, List<HabitItem>> {
    /**
     * Example: A (opened, habits a1, a2) and B (closed) give [A, a1, a2, B]. Empty input gives an
     * empty list.
     */
    override fun apply(habits: List<HabitCategory>): List<HabitItem> {
        val items = mutableListOf<HabitItem>()
        for (habit in habits) {
            items.add(habit)
            if (habit.isOpened) {
                items.addAll(habit.habits)
            }
        }
        return items
    }
}
