package app.habit.usecase

import app.animation.Result2

interface HabitLogSaver {
    /**
     * value is an int logged against habitId; the result wraps Unit.
     */
    suspend fun logHabit(habitId: Long, value: Int): Result2<Unit>
}
