/*
 * Keeps a RecyclerView's gestures from being taken over by a scrolling parent. On every intercept
 * check it asks the parent to stop intercepting, and it never claims an event itself.
 */
package app.ui.bindings;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class DisallowInterceptTouchListener implements RecyclerView.OnItemTouchListener {
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
    }

    // Keeps the parent from stealing touch events from the list.
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
        rv.getParent().requestDisallowInterceptTouchEvent(true);
        // Returning false leaves the event to the RecyclerView's normal handling, so RecyclerView
        // never calls this listener's onTouchEvent.
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
