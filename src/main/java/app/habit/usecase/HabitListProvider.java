package app.habit.usecase;

import app.animation.Result2;
import app.surprise.ManagerSurpriseBox;
import java.util.List;
import kotlin.coroutines.Continuation;

public interface HabitListProvider {
    /**
     * Both limit and lastId are nullable; the list comes wrapped in Result2.
     */
    Object getHabits(Integer limit, Long lastId, Continuation<? super Result2<? extends List<ManagerSurpriseBox>>> continuation);
}
