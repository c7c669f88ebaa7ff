/*
 * Touch listener for a text view's compound drawable that clears the nominees search when the
 * drawable is touched.
 */
package app.nomination.base;

import android.view.MotionEvent;
import android.widget.TextView;

import app.model.feed.CompoundDrawableTouchListener;

import com.quaralio.lite_android.ui.nomination.list.NomineesListFragment;

public final class SearchTouchListener extends CompoundDrawableTouchListener {

    public final NomineesListFragment fragment;

    public SearchTouchListener(final NomineesListFragment nomineesListFragment, final TextView textView) {
        super(textView);
        this.fragment = nomineesListFragment;
    }

    /**
     * Always returns true after clearing the search, whatever the event.
     */
    @Override
    public boolean onDrawableTouch(final MotionEvent event) {
        this.fragment.clearSearch();
        return true;
    }
}
