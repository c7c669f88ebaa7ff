/*
 * Rotates the owning MotionView's selected entity by the change in angle of the line between the
 * first two fingers. A pointer-down seeds the events and blocks the start if a finger is near a
 * screen edge; a later ACTION_MOVE starts the rotation once neither finger is near an edge.
 * handleRotate applies the angle change on each move and resets on pointer up or cancel.
 */
package app.ui.gesture;

import android.content.Context;
import android.view.MotionEvent;

import app.video.motion.model.MotionEntity;
import com.quaralio.lite_android.ui.video.preview.view.MotionView;

import java.util.Objects;

public class RotateGestureDetector extends EdgeAwareGestureDetector {

    public interface RotateGestureListener {
    }

    public static class RotateGestureNoOp implements RotateGestureListener {
    }

    public final RotateGestureListener listener;

    /**
     * Set when the gesture began near a screen edge, and it blocks inProgress until a move clears
     * it.
     */
    public boolean edgeTouched;

    public RotateGestureDetector(Context context, RotateGestureListener listener) {
        super(context);

        this.listener = listener;
    }

    @Override
    public void reset() {
        super.reset();
        edgeTouched = false;
    }

    public void handleStart(int action, MotionEvent event) {
        switch (action) {
            case MotionEvent.ACTION_POINTER_DOWN: {
                reset();

                prevEvent = MotionEvent.obtain(event);
                updateEvents(event);

                edgeTouched = isEdgeGesture(event);
                if (edgeTouched) {
                    return;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Without an edge touch nothing happens here; otherwise edgeTouched is tested
                // again, and the rotation starts only once it turns false.
                if (!edgeTouched || (edgeTouched = isEdgeGesture(event))) {
                    return;
                }
                break;
            }
            default:
                return;
        }

        Objects.requireNonNull(listener);
        inProgress = true;
    }

    public void handleRotate(int action, MotionEvent event) {
        switch (action) {
            case MotionEvent.ACTION_POINTER_UP: {
                // Records the event of the lifted finger, then falls through to the reset.
                updateEvents(event);
            }
            // falls through
            case MotionEvent.ACTION_CANCEL: {
                if (!edgeTouched) {
                    // Ending a rotation needs no work beyond the listener check
                    Objects.requireNonNull((RotateGestureNoOp) listener);
                }

                reset();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                updateEvents(event);

                if (currPressure / prevPressure > 0.67f) {
                    MotionEntity entity = ((MotionView.RotateListener) listener).this$0.selectedEntity;
                    if (entity != null) {
                        // Degrees between the span vectors: the previous span (100,0) is 0 rad and
                        // the current (100,100) is π/4, so (0-π/4)·180/π = -45 and the entity
                        // turns by +45.
                        entity.rotateBy(-((float) ((Math.atan2(prevSpanY, prevSpanX) - Math.atan2(spanY, spanX)) * 180 / Math.PI)));
                    }

                    prevEvent.recycle();
                    prevEvent = MotionEvent.obtain(event);
                }
                break;
            }
        }
    }
}
