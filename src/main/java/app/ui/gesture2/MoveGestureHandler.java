/*
 * Drags the MotionView's selected entity with one or more fingers. handleDownOrDrag begins a
 * gesture on ACTION_DOWN, and on ACTION_MOVE it keeps or clears the selection depending on whether
 * the finger lies over the entity. handleMoveOrRelease moves the entity by the centroid delta,
 * shows centre guides and reports progress. On ACTION_UP or ACTION_CANCEL it hides the guides,
 * reports the end of the move and resets. After each accepted move, downEvent is replaced by the
 * current event, so each delta covers one step only.
 */
package app.ui.gesture2;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import app.preview.layer.MotionEntity;

import com.quaralio.consumer.ui.video.preview.view.MotionView;

public class MoveGestureHandler extends GestureTracker {
    /**
     * A single shared instance: delta may point at it, so delta must not be changed in place.
     */
    public static final PointF ZERO = new PointF();
    public PointF previousCentroid;
    public PointF currentCentroid;
    public PointF delta = new PointF();
    /**
     * Sums every delta. reset does not clear it, so it keeps adding up across gestures.
     */
    public PointF translation = new PointF();
    public final MoveCallbacks listener;

    public interface MoveCallbacks {
    }

    public static class SimpleMoveCallbacks implements MoveCallbacks {
    }

    public MoveGestureHandler(Context context, MoveCallbacks moveCallbacks) {
        super(context);
        this.listener = moveCallbacks;
    }

    /**
     * Down starts a gesture and move updates selection; any other action is ignored.
     */
    public void handleDownOrDrag(int action, MotionEvent motionEvent) {
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_MOVE) {
                float rawX = motionEvent.getRawX();
                float rawY = motionEvent.getRawY();
                // The listener must be a MotionView.DragListener, otherwise this cast throws
                // ClassCastException.
                MotionView.DragListener dragListener = (MotionView.DragListener) this.listener;
                MotionView motionView = dragListener.motionView;
                if (motionView.callback != null) {
                    MotionEntity selectedEntity = motionView.selectedEntity;
                    if (selectedEntity != null) {
                        boolean touched = selectedEntity.containsPoint(rawX, rawY);
                        MotionView motionView2 = dragListener.motionView;
                        // A move that lands on the selected entity reports a touch, and a move off
                        // it drops the selection. Either way the gesture is marked active.
                        if (touched) {
                            motionView2.callback.onEntityTouched(motionView2.selectedEntity);
                        } else {
                            motionView2.clearSelection();
                        }
                    }
                }
                this.active = true;
                return;
            }
            return;
        }
        // Recycles any copies left from an earlier gesture before a new downEvent is stored.
        // downEvent must be set before track runs, because track reads it.
        reset();
        this.downEvent = MotionEvent.obtain(motionEvent);
        track(motionEvent);
    }

    public void handleMoveOrRelease(int action, MotionEvent motionEvent) {
        if (action != MotionEvent.ACTION_UP) {
            if (action != MotionEvent.ACTION_MOVE) {
                if (action != MotionEvent.ACTION_CANCEL) {
                    return;
                }
            } else {
                track(motionEvent);
                // A move counts only while pressure stays above 67% of the starting pressure. For
                // example, 0.6 / 1.0 is ignored and downEvent is kept, so the next delta is
                // measured from the older event.
                if (this.pressure / this.startPressure > 0.67f) {
                    float rawX = motionEvent.getRawX();
                    float rawY = motionEvent.getRawY();
                    MotionView.DragListener dragListener = (MotionView.DragListener) this.listener;
                    MotionView motionView = dragListener.motionView;
                    PointF delta = this.delta;
                    MotionEntity selectedEntity = motionView.selectedEntity;
                    if (selectedEntity != null) {
                        selectedEntity.moveBy(delta.x, delta.y);
                    }
                    MotionView motionView2 = dragListener.motionView;
                    MotionEntity entity2 = motionView2.selectedEntity;
                    if (entity2 == null) {
                        motionView2.showVerticalGuide = false;
                    } else {
                        // The vertical guide shows when the entity's centre x is within 10 px of
                        // the view's middle. For example, width 1080 gives 540, and centre 545 is
                        // 5 px away, so the guide is shown.
                        motionView2.showVerticalGuide = Math.abs(entity2.getTransformedRect().centerX() - (int) (motionView2.getWidth() / 2.0f)) < 10;
                    }
                    MotionEntity entity3 = motionView2.selectedEntity;
                    motionView2.showHorizontalGuide = entity3 != null
                            && Math.abs(entity3.getTransformedRect().centerY() - (int) (motionView2.getHeight() / 2.0f)) < 10;
                    motionView2.invalidate();
                    MotionView motionView3 = dragListener.motionView;
                    MotionView.MotionViewCallback callback = motionView3.callback;
                    if (callback != null) {
                        MotionEntity entity4 = motionView3.selectedEntity;
                        if (entity4 != null) {
                            callback.onEntityMoved(entity4, rawX, rawY);
                        }
                    }
                    // Rebasing downEvent on this event makes the next delta incremental rather
                    // than measured from the original touch.
                    this.downEvent.recycle();
                    this.downEvent = MotionEvent.obtain(motionEvent);
                    return;
                }
                return;
            }
        }
        // ACTION_UP and ACTION_CANCEL both reach here. They hide both guides, report the final raw
        // position, then reset.
        float rawX = motionEvent.getRawX();
        float rawY = motionEvent.getRawY();
        MotionView.DragListener dragListener = (MotionView.DragListener) this.listener;
        MotionView motionView = dragListener.motionView;
        motionView.showHorizontalGuide = false;
        motionView.showVerticalGuide = false;
        motionView.invalidate();
        MotionView motionView2 = dragListener.motionView;
        MotionView.MotionViewCallback callback = motionView2.callback;
        if (callback != null) {
            MotionEntity selectedEntity = motionView2.selectedEntity;
            if (selectedEntity != null) {
                callback.onEntityMoveFinished(selectedEntity, rawX, rawY);
            }
        }
        reset();
    }

    @Override // app.ui.gesture2.GestureTracker
    public void track(MotionEvent motionEvent) {
        super.track(motionEvent);
        MotionEvent down = this.downEvent;
        this.currentCentroid = centroid(motionEvent);
        this.previousCentroid = centroid(down);
        PointF pointF;
        // When a finger is added or lifted, the centroid averages a different set of pointers and
        // would jump. A zero delta keeps the entity still for that step.
        if (down.getPointerCount() != motionEvent.getPointerCount()) {
            pointF = ZERO;
        } else {
            pointF = new PointF(this.currentCentroid.x - this.previousCentroid.x, this.currentCentroid.y - this.previousCentroid.y);
        }
        this.delta = pointF;
        PointF translation = this.translation;
        translation.x += pointF.x;
        translation.y += pointF.y;
    }

    /**
     * Averages the view-relative coordinates of all pointers. For example, (100,200) and (300,400)
     * give (200,300).
     */
    public final PointF centroid(MotionEvent motionEvent) {
        float x = 0.0f;
        float y = 0.0f;
        int pointerCount = motionEvent.getPointerCount();
        for (int i = 0; i < pointerCount; i++) {
            x += motionEvent.getX(i);
            y += motionEvent.getY(i);
        }
        return new PointF(x / pointerCount, y / pointerCount);
    }
}
