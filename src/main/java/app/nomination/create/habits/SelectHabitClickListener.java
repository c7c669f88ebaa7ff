/*
 * Click handler that ignores which view was clicked and clears the search through
 * NominationSelectHabitFragment's static clearSearch, passing the held fragment.
 */
package app.nomination.create.habits;

import android.view.View;

import com.quaralio.lite_android.ui.nomination.habits.NominationSelectHabitFragment;

public final class SelectHabitClickListener implements View.OnClickListener {

    public final NominationSelectHabitFragment fragment;

    @Override
    public final void onClick(View view) {
        NominationSelectHabitFragment.clearSearch(this.fragment);
    }

    public SelectHabitClickListener(NominationSelectHabitFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
