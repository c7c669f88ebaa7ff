/*
 * Forwards every touch on its view to the SwipeOverlayView held as the layout's helper, so the
 * gesture handling lives in that helper; the layout reference is its only state.
 */
package app.goals.swipe;

import android.view.MotionEvent;
import android.view.View;


import kotlin.jvm.internal.Intrinsics;

public final class SwipeTouchListener implements View.OnTouchListener {
    public final SlideAnimatedLayout layout;

    public SwipeTouchListener(SlideAnimatedLayout slideAnimatedLayout) {
        this.layout = slideAnimatedLayout;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SlideAnimatedLayout slideAnimatedLayout = this.layout;
        SwipeOverlayView swipeHelper = slideAnimatedLayout.helper;
        Intrinsics.checkNotNullExpressionValue(view, "v");
        Intrinsics.checkNotNullExpressionValue(motionEvent, "event");
        swipeHelper.onTouch(view, motionEvent);
        // Returning true marks each event as consumed, so the view's own touch handling does not
        // run for it.
        return true;
    }
}
