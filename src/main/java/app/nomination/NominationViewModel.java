/*
 * Screen model for the nomination flow that exposes four SingleLiveEvent channels: a payload-free
 * close signal, a created nomination, a list of team members and a list of habit subcategories. It
 * holds no logic of its own; other code posts values to these events and observes them.
 */
package app.nomination;

import com.quaralio.lite_android.ui.nomination.habits.HabitSubcategory;
import com.quaralio.lite_android.ui.nomination.list.NominationTeamMember;

import app.dialog.confirm.BaseScreen;
import app.feed.model.CreatedNomination;
import app.ui.livedata.SingleLiveEvent;

import java.util.List;

import kotlin.Unit;

public final class NominationViewModel extends BaseScreen {

    public final SingleLiveEvent<Unit> closeEvent = new SingleLiveEvent();
    public final SingleLiveEvent<CreatedNomination> actionEvent = new SingleLiveEvent();
    public final SingleLiveEvent<List<NominationTeamMember>> teamMembers = new SingleLiveEvent();
    public final SingleLiveEvent<List<HabitSubcategory>> habitSubcategories = new SingleLiveEvent();

    public NominationViewModel() {
        super();
    }
}
