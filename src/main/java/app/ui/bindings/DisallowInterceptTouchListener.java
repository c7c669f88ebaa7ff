package app.ui.bindings;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import s1.s.b.Intrinsics;

/**
 * A touch listener that never consumes events itself.
 */
public final class DisallowInterceptTouchListener implements RecyclerView.r {
    @Override
    public void a(RecyclerView rv, MotionEvent e) {
        Intrinsics.e(rv, "rv");
        Intrinsics.e(e, "e");
    }

    // Keeps the parent from stealing touch events from the list.
    @Override
    public boolean c(RecyclerView rv, MotionEvent e) {
        Intrinsics.e(rv, "rv");
        Intrinsics.e(e, "e");
        // This is set on every intercept check because the parent clears the flag when each
        // gesture ends.
        rv.getParent().requestDisallowInterceptTouchEvent(true);
        // False leaves the event to the list's normal handling.
        return false;
    }

    @Override
    public void e(boolean disallowIntercept) {
    }
}
