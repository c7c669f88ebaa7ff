package app.habit.usecase

import app.surprise.ManagerSurpriseBox

interface HabitSubcategoryProvider {
    /**
     * Takes no arguments; yields ManagerSurpriseBox items, the same type as HabitListProvider.
     */
    suspend fun getHabitSubcategories(): List<ManagerSurpriseBox>
}
