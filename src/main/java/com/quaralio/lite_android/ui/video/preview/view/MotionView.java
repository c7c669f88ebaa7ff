/*
 * Each touch on the view goes, in order, to a scale, a rotate, a move and a tap detector, and all
 * of them work on the shared selection. Scaling multiplies the selected entity's layer scale. A
 * tap away from every sticker clears the selection. A double tap on a sticker is reported through
 * the callback. The move and rotate listeners keep a reference back to this view.
 */
package com.quaralio.lite_android.ui.video.preview.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.ui.gesture.MoveGestureDetector;
import app.ui.gesture.RotateGestureDetector;
import app.video.motion.model.MotionEntity;

/**
 * The lite preview's sticker layer: holds the sticker entities over the video, selects one on a
 * tap, and moves, scales and turns the selected one with one- and two-finger gestures.
 */
public class MotionView extends FrameLayout {

    /**
     * findEntityAt treats the last entry as the topmost, so it searches from the end.
     */
    public final List<MotionEntity> entities = new ArrayList<>();
    /**
     * Null when nothing is selected; the scale gesture changes only this entity.
     */
    public MotionEntity selectedEntity;
    public MotionViewCallback entityCallback;

    public final ScaleGestureDetector scaleDetector;
    public final RotateGestureDetector rotateDetector;
    public final MoveGestureDetector moveDetector;
    public final GestureDetector tapDetector;

    public MotionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (selectedEntity != null) {
                    // Each step multiplies the current scale, so the steps compound: 1.0 followed
                    // by factors 1.1 and 1.2 gives 1.32.
                    selectedEntity.setScale(selectedEntity.getLayer().scale * detector.getScaleFactor());
                }
                // Returning true marks the step as handled, so the next factor is measured from
                // this event rather than added up from earlier ones.
                return true;
            }
        });
        rotateDetector = new RotateGestureDetector(context, new RotateListener(this));
        moveDetector = new MoveGestureDetector(context, new MoveListener(this));
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap on a sticker selects it from the sticker's own touch (handleTouch); a tap
                // beside every sticker clears the selection.
                if (findEntityAt(e.getX(), e.getY()) == null) selectEntity(null);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                MotionEntity entity = findEntityAt(e.getX(), e.getY());
                // Nothing is reported when the point misses every sticker or no callback is set.
                if (entity != null && entityCallback != null) {
                    entityCallback.onEntityDoubleTap(entity);
                }
                return true;
            }
        });
        // Every event reaches all four detectors. Rotate and move get either their start or their
        // continuing handler, depending on whether a gesture is already in progress. Returning
        // true keeps the rest of the gesture coming to this listener.
        setOnTouchListener((view, event) -> {
            int action = event.getActionMasked();
            scaleDetector.onTouchEvent(event);
            if (rotateDetector.inProgress) rotateDetector.handleRotate(action, event);
            else rotateDetector.handleStart(action, event);
            if (moveDetector.inProgress) moveDetector.handleMove(action, event);
            else moveDetector.handleStart(action, event);
            tapDetector.onTouchEvent(event);
            return true;
        });
    }

    /** The topmost entity whose transformed bounds hold the point, or null. */
    public MotionEntity findEntityAt(float x, float y) {
        for (int i = entities.size() - 1; i >= 0; i--) {
            // getHitRect gives the child's bounds in this view's coordinates. The point is
            // truncated to int, so x 10.9 is tested as 10.
            Rect bounds = new Rect();
            entities.get(i).getView().getHitRect(bounds);
            if (bounds.contains((int) x, (int) y)) return entities.get(i);
        }
        return null;
    }

    public void selectEntity(@Nullable MotionEntity entity) {
        // The old entity is unmarked before the new one is marked. Selecting the already selected
        // entity leaves it selected and fires the callback again.
        if (selectedEntity != null) selectedEntity.getView().setSelected(false);
        if (entity != null) entity.getView().setSelected(true);
        selectedEntity = entity;
        // The callback receives null when the selection is cleared.
        if (entityCallback != null) entityCallback.onEntitySelected(entity);
    }

    public void selectEntityAndInvalidate(@Nullable MotionEntity entity) {
        selectEntity(entity);
        invalidate();
    }

    public MotionEntity getSelectedEntity() {
        return selectedEntity;
    }

    public List<MotionEntity> getEntities() {
        // Returns the live list, not a copy, so a caller's changes also change what findEntityAt
        // searches.
        return entities;
    }

    public void setMotionViewCallback(MotionViewCallback callback) {
        this.entityCallback = callback;
    }

    /**
     * The view calls onEntitySelected from selectEntity, and onEntityDoubleTap on a double tap
     * over a sticker.
     */
    public interface MotionViewCallback {
        void onEntitySelected(@Nullable MotionEntity entity);

        void onEntityDoubleTap(MotionEntity entity);

        void onEntityMoveStarted(MotionEntity entity);

        void onEntityMoving(MotionEntity entity, float x, float y);

        void onEntityMoveEnded(MotionEntity entity, float x, float y);
    }

    public static class MoveListener extends MoveGestureDetector.MoveGestureNoOp {
        public final MotionView this$0;

        public MoveListener(MotionView view) {
            this.this$0 = view;
        }
    }

    public static class RotateListener extends RotateGestureDetector.RotateGestureNoOp {
        public final MotionView this$0;

        public RotateListener(MotionView view) {
            this.this$0 = view;
        }
    }
}
