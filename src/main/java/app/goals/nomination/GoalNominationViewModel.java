/*
 * Exposes three public event holders of type SingleLiveEvent on a screen base class. One carries a
 * HabitSubcategory and two carry only Unit, and the class has no logic of its own.
 */
package app.goals.nomination;

import app.dialog.confirm.BaseScreen;
import app.ui.livedata.SingleLiveEvent;

import com.quaralio.lite_android.ui.nomination.habits.HabitSubcategory;

import kotlin.Unit;

public final class GoalNominationViewModel extends BaseScreen {
    public final SingleLiveEvent<HabitSubcategory> subcategories = new SingleLiveEvent<>();
    public final SingleLiveEvent<Unit> categoryClicks = new SingleLiveEvent<>();
    public final SingleLiveEvent<Unit> habitClicks = new SingleLiveEvent<>();
}
