package app.habit.usecase;

import app.animation.Result2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface HabitDeleter {
    /**
     * Deletes by habitId; the result is a Result2 wrapping Unit.
     */
    Object deleteHabit(long habitId, Continuation<? super Result2<Unit>> continuation);
}
