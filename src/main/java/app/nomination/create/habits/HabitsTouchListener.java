/*
 * Touch handler that clears the multiselect habit fragment's search when
 * CompoundDrawableTouchListener reports a touch on the given TextView's compound drawable.
 */
package app.nomination.create.habits;

import android.view.MotionEvent;
import android.widget.TextView;

import com.quaralio.lite_android.ui.nomination.habits.NominationMultiselectHabitFragment;

import app.model.feed.CompoundDrawableTouchListener;

public final class HabitsTouchListener extends CompoundDrawableTouchListener {

    public final NominationMultiselectHabitFragment fragment;

    @Override
    public boolean onDrawableTouch(MotionEvent event) {
        this.fragment.clearSearch();
        // Returning true reports the touch as consumed.
        return true;
    }

    public HabitsTouchListener(NominationMultiselectHabitFragment fragment, TextView textView) {
        super(textView);
        this.fragment = fragment;
    }
}
