/*
 * Screen model for habit selection that exposes two SingleLiveEvent channels: a list of habit
 * subcategories and the parameters for a cheering dialog.
 */
package app.nomination.create.habits;

import com.quaralio.lite_android.ui.nomination.cheering.CheeringDialogParams;
import com.quaralio.lite_android.ui.nomination.habits.HabitSubcategory;

import app.dialog.confirm.BaseScreen;
import app.ui.livedata.SingleLiveEvent;

import java.util.List;

public final class HabitViewModel extends BaseScreen {

    public final SingleLiveEvent<List<HabitSubcategory>> habits = new SingleLiveEvent();
    public final SingleLiveEvent<CheeringDialogParams> cheeringParams = new SingleLiveEvent();

    public HabitViewModel() {
        super();
    }
}
