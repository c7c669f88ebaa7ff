/*
 * Adds two-finger span vectors and a screen-edge test on top of GestureDetectorBase. updateEvents
 * reads pointers 0 and 1 of both prevEvent and the new event, so both events need at least two
 * pointers and prevEvent must already be set. isEdgeGesture tests whether either of the first two
 * pointers lies within edgeSlop of a display edge.
 */
package app.ui.gesture;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public abstract class EdgeAwareGestureDetector extends GestureDetectorBase {

    public float prevSpanX;
    public float prevSpanY;
    public float spanX;
    public float spanY;

    public float maxX;
    public float maxY;

    public final float edgeSlop;

    public EdgeAwareGestureDetector(Context context) {
        super(context);

        ViewConfiguration config = ViewConfiguration.get(context);
        edgeSlop = config.getScaledEdgeSlop();
    }

    @Override
    public void updateEvents(MotionEvent event) {
        super.updateEvents(event);
        final MotionEvent prevEvent = this.prevEvent;

        float px0 = prevEvent.getX(0);
        float py0 = prevEvent.getY(0);
        float px1 = prevEvent.getX(1);
        float py1 = prevEvent.getY(1);
        // Each span vector points from pointer 0 to pointer 1, and RotateGestureDetector compares
        // the angles of the previous and current spans.
        prevSpanX = px1 - px0;
        prevSpanY = py1 - py0;

        float cx0 = event.getX(0);
        float cy0 = event.getY(0);
        float cx1 = event.getX(1);
        float cy1 = event.getY(1);
        spanX = cx1 - cx0;
        spanY = cy1 - cy0;
    }

    public boolean isEdgeGesture(MotionEvent event) {
        final DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
        // Upper edge bounds in pixels: a width of 1080 with a slop of 24 gives maxX 1056.
        maxX = metrics.widthPixels - edgeSlop;
        maxY = metrics.heightPixels - edgeSlop;

        float x0 = event.getRawX();
        float y0 = event.getRawY();
        // Pointer 1 is moved into screen coordinates using pointer 0's raw-to-local offset,
        // because the raw values read here belong to pointer 0.
        final float rawOffset0 = (event.getRawX() - event.getX());
        final float x1 = event.getPointerCount() > 1 ? event.getX(1) + rawOffset0 : 0;
        final float rawOffset1 = (event.getRawY() - event.getY());
        final float y1 = event.getPointerCount() > 1 ? event.getY(1) + rawOffset1 : 0;

        boolean edgeGesture0 = (x0 < edgeSlop || y0 < edgeSlop || x0 > maxX || y0 > maxY);
        boolean edgeGesture1 = (x1 < edgeSlop || y1 < edgeSlop || x1 > maxX || y1 > maxY);

        // The result is true when either pointer is near an edge.
        if (edgeGesture0 && edgeGesture1)
            return true;

        if (edgeGesture0)
            return true;

        if (edgeGesture1)
            return true;

        return false;
    }

}
