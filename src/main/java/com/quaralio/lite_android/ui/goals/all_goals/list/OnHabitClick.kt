/*
 * Handles a habit row click: it notifies the adapter's habit listener, toggles that item's checked
 * flag and records its position as selectedPosition.
 */
package com.quaralio.lite_android.ui.goals.all_goals.list

import com.quaralio.lite_android.ui.nomination.habits.HabitSubcategory
import app.goals.nomination.adapter.GoalsAdapter

class OnHabitClick(private val adapter: GoalsAdapter) : (Int) -> Unit {
    override fun invoke(pos: Int) {
        adapter.habitClickListener(adapter.getItemAt(pos) as HabitSubcategory)

        val subcategory = adapter.getItemAt(pos) as HabitSubcategory
        // Only one habit stays checked: uncheck the previously selected one
        if (!adapter.animate) {
            // -1 means nothing is selected. For example, if 2 is checked and 5 is clicked, 2 is
            // unchecked and redrawn; clicking 2 again just toggles it off.
            if (adapter.selectedPosition != -1 &&
                (adapter.getItemAt(adapter.selectedPosition) as HabitSubcategory).checked &&
                adapter.selectedPosition != pos
            ) {
                (adapter.getItemAt(adapter.selectedPosition) as HabitSubcategory).checked = false
                adapter.notifyItemChanged(adapter.selectedPosition)
            }
        }
        subcategory.checked = !subcategory.checked
        adapter.notifyItemChanged(pos)
        adapter.selectedPosition = pos
    }
}
