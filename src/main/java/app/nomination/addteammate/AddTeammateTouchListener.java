/*
 * Touch handler that clears the fragment's search when CompoundDrawableTouchListener reports a
 * touch on the given TextView's compound drawable.
 */
package app.nomination.addteammate;

import android.view.MotionEvent;
import android.widget.TextView;

import com.quaralio.lite_android.ui.nomination.add_teammate.AddTeammateFragment;

import app.model.feed.CompoundDrawableTouchListener;

public final class AddTeammateTouchListener extends CompoundDrawableTouchListener {

    public final AddTeammateFragment fragment;

    @Override
    public boolean onDrawableTouch(MotionEvent event) {
        this.fragment.clearSearch();
        // Returning true reports the touch as consumed.
        return true;
    }

    public AddTeammateTouchListener(AddTeammateFragment addTeammateFragment, TextView textView) {
        super(textView);
        this.fragment = addTeammateFragment;
    }
}
