/*
 * Rotates the MotionView's selected entity with two fingers. handleDownOrPointer starts a gesture
 * when a second finger goes down. If either finger starts in the screen edge zone, the gesture
 * stays inactive until a move finds both fingers outside that zone. handleRotateOrRelease turns
 * the entity by the change in angle of the finger-to-finger vector. When the entity's rotation
 * lands on a multiple of 45 degrees, it places a connector line through the entity. On pointer up
 * or cancel it hides the connector and resets.
 */
package app.ui.gesture2;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;

import app.preview.layer.MotionEntity;

import com.quaralio.consumer.ui.video.preview.view.MotionView;

import java.util.Objects;

public class RotateGestureHandler extends MultiTouchTracker {
    public final RotateCallbacks listener;
    /**
     * True while the gesture began in the edge zone and has not yet left it. reset clears it.
     */
    public boolean edgeTouched;

    public interface RotateCallbacks {
    }

    public static class SimpleRotateCallbacks implements RotateCallbacks {
    }

    public RotateGestureHandler(Context context, RotateCallbacks rotateCallbacks) {
        super(context);
        this.listener = rotateCallbacks;
    }

    @Override
    public void reset() {
        super.reset();
        edgeTouched = false;
    }

    public void handleDownOrPointer(int action, MotionEvent motionEvent) {
        if (action == MotionEvent.ACTION_POINTER_DOWN) {
            reset();
            this.downEvent = MotionEvent.obtain(motionEvent);
            track(motionEvent);
            // An edge start returns before active is set, so the gesture does not turn on yet.
            this.edgeTouched = isInEdgeZone(motionEvent);
            if (this.edgeTouched) {
                return;
            }
        } else if (action != MotionEvent.ACTION_MOVE) {
            return;
        } else {
            // Moves only matter while an edge-started gesture waits to leave the edge zone. The
            // gesture becomes active the first time neither pointer is in the zone.
            if (!this.edgeTouched) {
                return;
            }
            this.edgeTouched = isInEdgeZone(motionEvent);
            if (this.edgeTouched) {
                return;
            }
        }
        // Throws NullPointerException if no listener was given.
        Objects.requireNonNull(this.listener);
        this.active = true;
    }

    public void handleRotateOrRelease(int action, MotionEvent motionEvent) {
        if (action != MotionEvent.ACTION_MOVE) {
            MotionView motionView;
            if (action != MotionEvent.ACTION_CANCEL) {
                if (action != MotionEvent.ACTION_POINTER_UP) {
                    return;
                }
                // Pointer up and cancel both reset. The connector is hidden only for gestures that
                // did not start at the edge.
                this.track(motionEvent);
                if (!this.edgeTouched) {
                    motionView = ((MotionView.RotateListener) this.listener).motionView;
                    motionView.showConnector = false;
                    motionView.invalidate();
                }
            } else if (!this.edgeTouched) {
                motionView = ((MotionView.RotateListener) this.listener).motionView;
                motionView.showConnector = false;
                motionView.invalidate();
            }
            this.reset();
            return;
        }
        this.track(motionEvent);
        // The same 67% pressure threshold as for dragging applies here. Moves below it leave the
        // entity and downEvent unchanged.
        if (this.pressure / this.startPressure > 0.67f) {
            MotionView.RotateListener rotateListener = (MotionView.RotateListener) this.listener;
            MotionEntity motionEntity = rotateListener.motionView.selectedEntity;
            if (motionEntity != null) {
                // Turns the entity by the current vector angle minus the start vector angle, in
                // degrees. For example, start (100,0) at 0 and current (0,100) at pi/2 give
                // rotateBy(90).
                motionEntity.rotateBy(-(float) ((Math.atan2(this.startDy, this.startDx) - Math.atan2(this.currentDy, this.currentDx)) * 180.0 / Math.PI));
            }
            MotionView motionView = rotateListener.motionView;
            MotionEntity motionEntity2 = motionView.selectedEntity;
            if (motionEntity2 == null) {
                motionView.showConnector = false;
            } else {
                int rotation = (int) motionEntity2.getLayer().rotation;
                // Only rotations that are whole multiples of 45 degrees show the connector. The
                // float rotation is truncated to an int first.
                if (rotation % 45 != 0) {
                    motionView.showConnector = false;
                } else {
                    // guide line through the entity center along the snapped angle
                    motionView.showConnector = true;
                    // Multiples of 90 are shifted by -90. Rotation 0 gives angle -90, so sin is -1
                    // and cos is 0, which makes a horizontal line. Rotation 45 stays 45, which
                    // makes a diagonal.
                    int angle = rotation % 90 == 0 ? rotation - 90 : rotation;
                    Rect transformedRect = motionView.selectedEntity.getTransformedRect();
                    int centerX = transformedRect.centerX();
                    int centerY = transformedRect.centerY();
                    double radians = angle * 3.141592653589793 / 180.0;
                    // Each end sits twice the view height from the centre, so the line extends
                    // past the view in both directions.
                    float length = motionView.getHeight() * 2;
                    double x = centerX;
                    double distance = length;
                    float startX = (float) (Math.sin(radians) * distance + x);
                    double y = centerY;
                    float startY = (float) (Math.cos(radians) * distance + y);
                    float endX = (float) (x - Math.sin(radians) * distance);
                    float endY = (float) (y - Math.cos(radians) * distance);
                    motionView.startPoint = new PointF(startX, startY);
                    motionView.endPoint = new PointF(endX, endY);
                }
                motionView.invalidate();
            }
            // Rebasing downEvent makes each move rotate by the increment only, not the whole angle
            // since the touch began.
            this.downEvent.recycle();
            this.downEvent = MotionEvent.obtain(motionEvent);
        }
    }
}
