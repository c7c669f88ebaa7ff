package app.habit.usecase;

import app.animation.Result2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface HabitLogSaver {
    /**
     * value is an int logged against habitId; the result wraps Unit.
     */
    Object logHabit(long habitId, int value, Continuation<? super Result2<Unit>> continuation);
}
