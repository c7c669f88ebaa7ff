/*
 * Adds two-finger geometry to GestureTracker. track records the vector from pointer 0 to pointer 1
 * in both downEvent and the current event, so a subclass can compare their angles. isInEdgeZone
 * reports whether either of the first two pointers lies within the system edge slop of any screen
 * side, using screen coordinates.
 */
package app.ui.gesture2;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public abstract class MultiTouchTracker extends GestureTracker {
    public final float edgeSlop;

    public float startDx;
    public float startDy;
    public float currentDx;
    public float currentDy;
    public float maxX;
    public float maxY;

    public MultiTouchTracker(Context context) {
        super(context);
        // The edge slop comes from ViewConfiguration in pixels already scaled for the device
        // density.
        edgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    @Override
    public void track(MotionEvent motionEvent) {
        // Reads pointer index 1, so both downEvent and the current event need at least two
        // pointers.
        super.track(motionEvent);
        MotionEvent down = this.downEvent;
        float x = down.getX(0);
        float y = down.getY(0);
        float x2 = down.getX(1);
        float y2 = down.getY(1);
        this.startDx = x2 - x;
        this.startDy = y2 - y;
        float x3 = motionEvent.getX(0);
        float y3 = motionEvent.getY(0);
        float x4 = motionEvent.getX(1);
        float y4 = motionEvent.getY(1);
        this.currentDx = x4 - x3;
        this.currentDy = y4 - y3;
    }

    public boolean isInEdgeZone(MotionEvent motionEvent) {
        boolean firstInEdge;
        boolean secondInEdge;
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        this.maxX = displayMetrics.widthPixels - this.edgeSlop;
        this.maxY = displayMetrics.heightPixels - this.edgeSlop;
        float rawX = motionEvent.getRawX();
        float rawY = motionEvent.getRawY();
        // Raw minus local for pointer 0 gives the view's screen offset. It is added to pointer 1's
        // local coordinates because getRawX and getRawY here only give pointer 0.
        float x = motionEvent.getRawX() - motionEvent.getX();
        float x2 = motionEvent.getPointerCount() > 1 ? motionEvent.getX(1) + x : 0.0f;
        float y = motionEvent.getRawY() - motionEvent.getY();
        float y2 = motionEvent.getPointerCount() > 1 ? motionEvent.getY(1) + y : 0.0f;
        // A pointer is in the edge zone when it is less than edgeSlop from the left or top, or
        // beyond width or height minus edgeSlop.
        if (!(rawX < this.edgeSlop) && !(rawY < this.edgeSlop) && !(rawX > this.maxX) && !(rawY > this.maxY)) {
            firstInEdge = false;
        } else {
            firstInEdge = true;
        }
        if (!(x2 < this.edgeSlop) && !(y2 < this.edgeSlop) && !(x2 > this.maxX) && !(y2 > this.maxY)) {
            secondInEdge = false;
        } else {
            secondInEdge = true;
        }
        // Together these three checks return firstInEdge || secondInEdge.
        if (firstInEdge && secondInEdge) {
            return true;
        }
        if (firstInEdge) {
            return true;
        }
        return secondInEdge;
    }
}
