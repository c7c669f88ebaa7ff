/*
 * Holds the touch state shared by the gesture handlers: private copies of the first and latest
 * events of a gesture, their pressures, and an active flag. Subclasses set downEvent first, call
 * track for each later event, and call reset to recycle both copies.
 */
package app.ui.gesture2;

import android.content.Context;
import android.view.MotionEvent;

public abstract class GestureTracker {
    public final Context context;

    public MotionEvent downEvent;
    public MotionEvent lastEvent;
    public float pressure;
    public float startPressure;
    public boolean active = false;

    public void reset() {
        if (downEvent != null) {
            downEvent.recycle();
            downEvent = null;
        }
        if (lastEvent != null) {
            lastEvent.recycle();
            lastEvent = null;
        }
        active = false;
    }

    /**
     * Precondition: downEvent must already be set, otherwise down is null here.
     */
    public void track(MotionEvent motionEvent) {
        MotionEvent down = downEvent;
        if (lastEvent != null) {
            lastEvent.recycle();
            lastEvent = null;
        }

        // Stores a copy because the framework may recycle the passed event after dispatch. Each
        // copy is recycled by the next track call or by reset.
        lastEvent = MotionEvent.obtain(motionEvent);

        motionEvent.getEventTime();
        down.getEventTime();
        // Subclasses compare pressure / startPressure against a threshold to decide whether a move
        // counts.
        pressure = motionEvent.getPressure(motionEvent.getActionIndex());
        startPressure = down.getPressure(down.getActionIndex());
    }

    public GestureTracker(Context context) {
        this.context = context;
    }
}
