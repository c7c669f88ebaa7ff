/*
 * Touch handler that clears the fragment's search through the static clearSearch when
 * CompoundDrawableTouchListener reports a touch on the given TextView's compound drawable.
 */
package app.nomination.create.habits;

import android.view.MotionEvent;
import android.widget.TextView;

import com.quaralio.lite_android.ui.nomination.habits.NominationSelectHabitFragment;

import app.model.feed.CompoundDrawableTouchListener;

public final class SelectHabitTouchListener extends CompoundDrawableTouchListener {

    public final NominationSelectHabitFragment fragment;

    @Override
    public boolean onDrawableTouch(MotionEvent event) {
        NominationSelectHabitFragment.clearSearch(this.fragment);
        // Returning true reports the touch as consumed.
        return true;
    }

    public SelectHabitTouchListener(NominationSelectHabitFragment fragment, TextView textView) {
        super(textView);
        this.fragment = fragment;
    }
}
