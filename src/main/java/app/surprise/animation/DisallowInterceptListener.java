/*
 * One stateless shared instance serves every conveyor row.
 */
package app.surprise.animation;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

// Keeps the parent from intercepting touches on the conveyor.
public final class DisallowInterceptListener implements View.OnTouchListener {
    public static final DisallowInterceptListener INSTANCE = new DisallowInterceptListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullExpressionValue(view, "v");
        view.getParent().requestDisallowInterceptTouchEvent(true);
        // Returning true consumes the touch, so the view's own onTouchEvent does not run for it.
        return true;
    }
}
