package app.habit.usecase

import app.animation.Result2
import app.surprise.ManagerSurpriseBox

interface HabitListProvider {
    /**
     * Both limit and lastId are nullable; the list comes wrapped in Result2.
     */
    suspend fun getHabits(limit: Int?, lastId: Long?): Result2<List<ManagerSurpriseBox>>
}
