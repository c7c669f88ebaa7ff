/*
 * Click handler that ignores which view was clicked and forwards every click to the multiselect
 * habit fragment's clearSearch.
 */
package app.nomination.create.habits;

import android.view.View;

import com.quaralio.lite_android.ui.nomination.habits.NominationMultiselectHabitFragment;

public final class HabitsClickListener implements View.OnClickListener {

    public final NominationMultiselectHabitFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.clearSearch();
    }

    public HabitsClickListener(NominationMultiselectHabitFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
