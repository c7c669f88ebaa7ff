/*
 * Click handler that forwards the item at the clicked position, cast to HabitCategory, to the
 * adapter's category listener.
 */
package com.quaralio.lite_android.ui.goals.all_goals.list

import app.goals.nomination.adapter.GoalsAdapter
import app.nomination.create.habits.HabitCategory

class OnCategoryClick(private val adapter: GoalsAdapter) : (Int) -> Unit {
    override fun invoke(pos: Int) {
        adapter.categoryClickListener(adapter.getItemAt(pos) as HabitCategory)
    }
}
