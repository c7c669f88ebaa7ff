/*
 * Drags the owning MotionView's selected entity by the movement of the touch centroid. handleStart
 * resets state and seeds prevEvent on ACTION_DOWN, and it reports the move start on ACTION_MOVE.
 * handleMove moves the entity by each centroid delta and reports its position; on ACTION_UP or
 * ACTION_CANCEL it reports the end and resets. The listener is cast to MotionView.MoveListener to
 * reach the view through this$0.
 */
package app.ui.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import app.video.motion.model.MotionEntity;
import com.quaralio.lite_android.ui.video.preview.view.MotionView;

public class MoveGestureDetector extends GestureDetectorBase {

    /**
     * Shared zero point that delta aliases when the pointer count changes, so it must never be
     * written to.
     */
    public static final PointF ZERO = new PointF();

    public interface MoveGestureListener {

    }

    public static class MoveGestureNoOp implements MoveGestureListener {
    }

    public final MoveGestureListener listener;

    public PointF currCentroid;
    public PointF prevCentroid;

    /**
     * Running sum of every delta; reset() leaves it untouched.
     */
    public PointF translation = new PointF();
    public PointF delta = new PointF();

    public MoveGestureDetector(Context context, MoveGestureListener listener) {
        super(context);

        this.listener = listener;
    }

    public void handleStart(int action, MotionEvent event) {
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                reset();

                // prevEvent must exist before updateEvents reads it, and since both events are the
                // same here, the first delta is zero.
                prevEvent = MotionEvent.obtain(event);
                updateEvents(event);
                break;

            case MotionEvent.ACTION_MOVE: {
                // Tell the view's callback that the selected entity starts moving
                MotionView view = ((MotionView.MoveListener) listener).this$0;
                MotionView.MotionViewCallback callback = view.entityCallback;
                if (callback != null) {
                    MotionEntity entity = view.selectedEntity;
                    if (entity != null) {
                        callback.onEntityMoveStarted(entity);
                    }
                }
                inProgress = true;
                break;
            }
        }
    }

    public void handleMove(int action, MotionEvent event) {
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                updateEvents(event);
                // A large pressure drop skips the frame: with a current pressure of 0.5 and a
                // previous one of 1.0, the ratio 0.5 fails. The entity then stays put and
                // prevEvent is kept, so the next delta is measured from the older event.
                if (currPressure / prevPressure > 0.67F) {
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    MotionView view = ((MotionView.MoveListener) listener).this$0;
                    MotionEntity entity = view.selectedEntity;
                    if (entity != null) {
                        entity.moveCenterBy(delta.x, delta.y);
                    }
                    MotionView.MotionViewCallback callback = view.entityCallback;
                    if (callback != null) {
                        MotionEntity moved = view.selectedEntity;
                        if (moved != null) {
                            callback.onEntityMoving(moved, rawX, rawY);
                        }
                    }
                    // prevEvent advances only after a move, which keeps each delta incremental;
                    // without this the entity would be moved by the whole distance again on every
                    // frame.
                    prevEvent.recycle();
                    prevEvent = MotionEvent.obtain(event);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                MotionView view = ((MotionView.MoveListener) listener).this$0;
                MotionView.MotionViewCallback callback = view.entityCallback;
                if (callback != null) {
                    MotionEntity entity = view.selectedEntity;
                    if (entity != null) {
                        callback.onEntityMoveEnded(entity, rawX, rawY);
                    }
                }
                reset();
                break;
            }
        }
    }

    @Override
    public void updateEvents(MotionEvent event) {
        super.updateEvents(event);
        final MotionEvent prevEvent = this.prevEvent;
        currCentroid = centroid(event);
        prevCentroid = centroid(prevEvent);

        boolean pointerCountChanged = prevEvent.getPointerCount() != event.getPointerCount();
        // A previous centroid of (100,100) and a current one of (110,95) give a delta of (10,-5).
        // When a finger is added or lifted the centroid jumps, so delta is zero instead.
        delta = pointerCountChanged ? ZERO :
                new PointF(currCentroid.x - prevCentroid.x, currCentroid.y - prevCentroid.y);
        translation.x += delta.x;
        translation.y += delta.y;
    }

    /**
     * Averages all pointer positions; fingers at (0,0) and (100,50) give (50,25).
     */
    public final PointF centroid(MotionEvent event) {
        int pointerCount = event.getPointerCount();

        float cx = 0;
        float cy = 0;

        for (int i = 0; i < pointerCount; i++) {
            cx += event.getX(i);
            cy += event.getY(i);
        }

        cx /= pointerCount;
        cy /= pointerCount;

        return new PointF(cx, cy);
    }

}
