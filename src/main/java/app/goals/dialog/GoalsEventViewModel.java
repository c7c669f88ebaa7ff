/*
 * Carries event channels for the goals screen, each a SingleLiveEvent that a caller posts to and
 * an observer watches. Four carry goal or goal-item values, one a pair of dates, one an app config
 * and one a created reaction, while three carry only Unit and act as bare signals.
 */
package app.goals.dialog;

import app.data.response.AppConfig;
import app.dialog.confirm.BaseScreen;
import app.goal.model.Goal;
import app.goal.model.GoalItem;
import app.feed.model.CreatedReaction;
import app.ui.livedata.SingleLiveEvent;

import java.time.LocalDate;

import kotlin.Pair;
import kotlin.Unit;

public final class GoalsEventViewModel extends BaseScreen {

    public final SingleLiveEvent<Pair<LocalDate, LocalDate>> dateRangeEvent = new SingleLiveEvent<>();

    public final SingleLiveEvent<Goal> goalEvent = new SingleLiveEvent<>();

    public final SingleLiveEvent<Unit> signalEvent = new SingleLiveEvent<>();

    public final SingleLiveEvent<Unit> secondSignalEvent = new SingleLiveEvent<>();

    public final SingleLiveEvent<GoalItem> goalItemEvent = new SingleLiveEvent<>();

    public final SingleLiveEvent<GoalItem> secondGoalItemEvent = new SingleLiveEvent<>();

    public final SingleLiveEvent<AppConfig> configEvent = new SingleLiveEvent<>();

    public final SingleLiveEvent<Goal> secondGoalEvent = new SingleLiveEvent<>();

    public final SingleLiveEvent<CreatedReaction> reactionEvent = new SingleLiveEvent<>();

    public final SingleLiveEvent<Unit> thirdSignalEvent = new SingleLiveEvent<>();
}
