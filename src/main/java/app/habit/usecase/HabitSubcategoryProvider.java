package app.habit.usecase;

import app.surprise.ManagerSurpriseBox;
import java.util.List;
import kotlin.coroutines.Continuation;

public interface HabitSubcategoryProvider {
    /**
     * Takes no arguments; yields ManagerSurpriseBox items, the same type as HabitListProvider.
     */
    Object getHabitSubcategories(Continuation<? super List<ManagerSurpriseBox>> continuation);
}
