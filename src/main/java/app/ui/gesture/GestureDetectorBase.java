/*
 * Holds the copied previous and current events and their pressures, which the gesture detectors
 * share. updateEvents dereferences prevEvent, so callers must set it first; reset recycles both
 * copies and clears inProgress.
 */
package app.ui.gesture;

import android.content.Context;
import android.view.MotionEvent;

public abstract class GestureDetectorBase {
    public final Context context;
    public boolean inProgress;
    public MotionEvent prevEvent;
    public MotionEvent currEvent;
    public float currPressure;
    public float prevPressure;
    public GestureDetectorBase(Context context) {
        this.context = context;
    }

    public void reset() {
        if (prevEvent != null) {
            prevEvent.recycle();
            prevEvent = null;
        }
        if (currEvent != null) {
            currEvent.recycle();
            currEvent = null;
        }
        inProgress = false;
    }

    public void updateEvents(MotionEvent event) {
        MotionEvent prev = prevEvent;

        if (currEvent != null) {
            currEvent.recycle();
            currEvent = null;
        }

        // A copy is kept because the sender may recycle the passed event after dispatch.
        currEvent = MotionEvent.obtain(event);

        event.getEventTime();
        prev.getEventTime();

        // Pressure is read at the action pointer's index of each event.
        currPressure = event.getPressure(event.getActionIndex());
        prevPressure = prev.getPressure(prev.getActionIndex());
    }

}
