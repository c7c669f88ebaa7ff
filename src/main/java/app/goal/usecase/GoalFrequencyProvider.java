package app.goal.usecase;

import app.data.response.Stat;
import com.quaralio.lite_android.io.enums.GoalFrequency;
import java.util.List;
import kotlin.coroutines.Continuation;

public interface GoalFrequencyProvider {
    /**
     * Takes a frequency and an id and yields a list of Stat entries.
     */
    Object getGoalsByFrequency(GoalFrequency goalFrequency, long id, Continuation<? super List<Stat>> continuation);
}
