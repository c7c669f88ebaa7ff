package app.goal.usecase;

import app.goal.model.Timeline;
import java.util.List;
import kotlin.coroutines.Continuation;

public interface GoalListProvider {
    /**
     * Suspending call keyed by id; the resulting list holds Timeline entries.
     */
    Object getGoalList(long id, Continuation<? super List<Timeline>> continuation);
}
