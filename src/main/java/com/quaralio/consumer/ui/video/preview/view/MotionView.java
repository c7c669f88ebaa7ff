package com.quaralio.consumer.ui.video.preview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaralio.R;

import java.util.ArrayList;
import java.util.List;

import app.preview.layer.LayerTextView;
import app.preview.layer.MotionEntity;
import app.ui.gesture2.MoveGestureHandler;
import app.ui.gesture2.RotateGestureHandler;
import androidx.core.view.GestureDetectorCompat;

public class MotionView extends FrameLayout
{

    public final List<MotionEntity> entities = new ArrayList();
    public long lastSelectTime = 0;
    public MotionViewCallback callback;

    public MotionEntity selectedEntity;

    public PointF startPoint;
    public PointF endPoint;

    public Paint strokePaint;

    public RotateGestureHandler dragDetector;
    public MoveGestureHandler rotateDetector;
    public ScaleGestureDetector scaleDetector;
    public GestureDetectorCompat gestureDetector;

    //horizontal and vertical guides
    public boolean showVerticalGuide = false;
    public boolean showHorizontalGuide = false;
    public boolean showConnector = false;
    public boolean shouldDrawRect = false;
    public Paint dashedPaint;
    public Paint rectPaint;

    public final OnTouchListener touchListener = new OnTouchListener()
    {
        @Override
        public boolean onTouch(View view, MotionEvent event)
        {
            if (scaleDetector != null)
            {
                scaleDetector.onTouchEvent(event);

                // each handler gets the masked action and the event, depending on whether its gesture is running
                int rotateAction = event.getAction() & 0xff;
                // dragDetector holds the RotateGestureHandler. Before its gesture starts it gets
                // start-phase handling, and in-progress handling after that.
                if (!dragDetector.active)
                {
                    dragDetector.handleDownOrPointer(rotateAction, event);
                }
                else
                {
                    dragDetector.handleRotateOrRelease(rotateAction, event);
                }

                // The same masked action is computed again for the MoveGestureHandler held in
                // rotateDetector.
                int moveAction = event.getAction() & 0xff;
                if (!rotateDetector.active)
                {
                    rotateDetector.handleDownOrDrag(moveAction, event);
                }
                else
                {
                    rotateDetector.handleMoveOrRelease(moveAction, event);
                }

                gestureDetector.onTouchEvent(event);
            }

            // Every event is consumed, so this view keeps receiving the rest of each gesture after
            // ACTION_DOWN.
            return true;
        }
    };

    public MotionView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);

        // FrameLayout starts with willNotDraw set; clearing it keeps the guide and rect overlays
        // drawn.
        setWillNotDraw(false);

        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        dragDetector = new RotateGestureHandler(context, new RotateListener());
        rotateDetector = new MoveGestureHandler(context, new DragListener());
        gestureDetector = new GestureDetectorCompat(context, new TapListener());

        strokePaint = new Paint();
        strokePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.stroke_size));
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(getContext().getColor(R.color.hot_pink));

        dashedPaint = new Paint();
        dashedPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.stroke_size));
        dashedPaint.setAntiAlias(true);
        // Dashes are 10 px on and 10 px off, starting at phase 0.
        dashedPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
        dashedPaint.setColor(getContext().getColor(R.color.hot_pink));

        rectPaint = new Paint();
        // Only the outline is stroked, so the selection rect does not cover the entity.
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.stroke_size));
        rectPaint.setAntiAlias(true);
        rectPaint.setColor(Color.WHITE);

        setOnTouchListener(touchListener);
    }

    public void selectEntity(@Nullable MotionEntity entity)
    {
        // Any call within 10 ms of the last accepted one is ignored, including selectEntity(null).
        if (System.currentTimeMillis() - lastSelectTime < 10)
        {
            return;
        }
        lastSelectTime = System.currentTimeMillis();

        // The old view is unselected before the new one is selected, so passing the current entity
        // leaves it selected.
        if (selectedEntity != null)
        {
            selectedEntity.getView().setSelected(false);
        }

        if (entity != null)
        {
            entity.getView().setSelected(true);
        }

        selectedEntity = entity;

    }

    public void clearSelection()
    {
        if (selectedEntity != null)
        {
            // The selection is cleared before the rect flag is set; with no selection,
            // setShouldDrawRect forces false anyway.
            selectEntity(null);
            setShouldDrawRect(false);
            if (callback != null)
            {
                callback.onSelectionCleared();
            }
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);

        if (showVerticalGuide)
        {
            // Dividing by 2f keeps half pixels, so a width of 1081 draws the guide at x = 540.5.
            canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), strokePaint);
        }

        if (showHorizontalGuide)
        {
            canvas.drawLine(0, getHeight() / 2f, getWidth(), getHeight() / 2f, strokePaint);
        }

        if (showConnector)
        {
            // startPoint and endPoint must be set before showConnector is enabled.
            canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, dashedPaint);
        }

        if (selectedEntity != null && shouldDrawRect)
        {
            canvas.drawRect(selectedEntity.getTransformedRect(), rectPaint);
        }

    }

    /**
     * Adds the entity's view on top, lays it out from its layer and selects it.
     */
    public void addEntity(@Nullable MotionEntity entity)
    {
        if (entity == null)
        {
            return;
        }
        entities.add(entity);
        if (entity.getView().getParent() == null)
        {
            addView(entity.getView());
        }
        entity.updateGraphicProperties();
        lastSelectTime = 0;
        selectEntity(entity);
    }

    /**
     * Puts the entity first in the list and its view under all the others.
     */
    public void moveEntityToBack(@Nullable MotionEntity entity)
    {
        if (entity == null || !entities.remove(entity))
        {
            return;
        }
        entities.add(0, entity);
        removeView(entity.getView());
        addView(entity.getView(), 0);
    }

    public void deletePickedEntity(@Nullable MotionEntity entity)
    {
        if (entity == null || !entities.remove(entity))
        {
            return;
        }
        removeView(entity.getView());
        if (selectedEntity == entity)
        {
            selectedEntity = null;
        }
        invalidate();
    }

    public List<MotionEntity> getEntities()
    {
        return entities;
    }

    public MotionEntity getSelectedEntity()
    {
        return selectedEntity;
    }

    @Override
    public void onDetachedFromWindow()
    {
        // Entities and child views are dropped on detach, so a reattached view starts empty.
        entities.clear();
        removeAllViews();
        super.onDetachedFromWindow();
    }

    public void setMotionViewCallback(MotionViewCallback callback)
    {
        this.callback = callback;
    }

    public void setShouldDrawRect(boolean shouldDrawRect)
    {
        // Only a LayerTextView selection can show the rect; any other selection, or none, forces
        // false.
        if (!(selectedEntity instanceof LayerTextView))
        {
            shouldDrawRect = false;
        }
        this.shouldDrawRect = shouldDrawRect;
        invalidate();
    }

    public interface MotionViewCallback
    {
        void onSelectionCleared();

        void onEntityDoubleTapped(MotionEntity entity);

        void onEntitySingleTapped(MotionEntity entity);

        void onEntityTouched(MotionEntity entity);

        void onEntityMoved(MotionEntity entity, float _x, float _y);

        void onEntityMoveFinished(MotionEntity entity, float _x, float _y);
    }

    //-------------------------------------- SCALE AND ROTATION ----------------------------------

    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
    {
        @Override
        public boolean onScale(ScaleGestureDetector detector)
        {
            if (selectedEntity != null)
            {
                float mScaleFactor = detector.getScaleFactor();
                // The factor is relative to the previous event because true is returned below.
                // 1.05 becomes +0.05 and 0.9 becomes -0.1.
                float scale = mScaleFactor - 1.0f;
                selectedEntity.scaleBy(scale);
            }
            return true;
        }
    }

    public class RotateListener extends RotateGestureHandler.SimpleRotateCallbacks
    {
        public final MotionView motionView = MotionView.this;

    }

    public class DragListener extends MoveGestureHandler.SimpleMoveCallbacks
    {
        public final MotionView motionView = MotionView.this;

    }

    //-------------------------------------- DOUBLE TAP ----------------------------------

    public class TapListener extends GestureDetector.SimpleOnGestureListener
    {
        @Override
        public boolean onDoubleTap(@NonNull MotionEvent e)
        {
            if (callback != null && selectedEntity != null)
            {
                // Raw screen coordinates are passed, not view-local ones.
                if (selectedEntity.containsPoint(e.getRawX(), e.getRawY()))
                {
                    callback.onEntityDoubleTapped(selectedEntity);
                }
                else
                {
                    clearSelection();
                }
            }
            return true;
        }


        /**
         * This also fires on the first tap of a double tap, so both callbacks can run for one
         * double tap.
         */
        @Override
        public boolean onSingleTapUp(@NonNull MotionEvent e)
        {
            if (callback != null && selectedEntity != null)
            {
                if (selectedEntity.containsPoint(e.getRawX(), e.getRawY()))
                {
                    callback.onEntitySingleTapped(selectedEntity);
                }
                else
                {
                    clearSelection();
                }
            }
            return true;
        }
    }
}
