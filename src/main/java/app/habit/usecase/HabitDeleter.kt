package app.habit.usecase

import app.animation.Result2

interface HabitDeleter {
    /**
     * Deletes by habitId; the result is a Result2 wrapping Unit.
     */
    suspend fun deleteHabit(habitId: Long): Result2<Unit>
}
