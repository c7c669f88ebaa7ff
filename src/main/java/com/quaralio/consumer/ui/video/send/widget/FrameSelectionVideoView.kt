/*
 * Shows a row of video frame thumbnails and lets the user drag a pink outlined selection box
 * across them to choose a position. setData adds one image view per item and chains them
 * horizontally across the layout. onSizeChanged puts the box at the left edge, one tenth of the
 * view wide. onTouchEvent moves the box while it is dragged and, on release, reports its left edge
 * as a fraction of the view width. dispatchDraw draws the box on top of the child frames.
 */
package com.quaralio.consumer.ui.video.send.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.media.dpToPx
import app.common.dpToPxFloat
import coil.load
import com.quaralio.R
import com.quaralio.consumer.ui.video.send.cover.VideoCoverListItem

class FrameSelectionVideoView(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet) {

    /**
     * Receives the box's left edge divided by the view width, a value from roughly 0 up to 0.9.
     */
    var onSelectedListener: ((Float) -> Unit)? = null
    var startX = 0f
    var startY = 0f
    private val itemsHeight by lazy { dpToPx(75f) }
    private val mStrokeWidth by lazy { dpToPxFloat(2f) }
    private val framesPadding by lazy { dpToPx(1f) }
    private val selectionRect = RectF()
    private val touchRectPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = context.getColor(R.color.hot_pink)
            strokeWidth = mStrokeWidth
        }
    }
    /**
     * The box is a tenth of the view width; a 1000 px wide view gives a 100 px box.
     */
    private val rectWidth get() = width / 10f
    private val rectHeight get() = height.toFloat()

    /**
     * This is the raw pixel left edge, not the fraction passed to onSelectedListener.
     */
    val selectedPosition get() = selectionRect.left

    init {
        // ViewGroups are marked not to draw themselves by default; this clears that flag.
        setWillNotDraw(false)
    }

    fun setData(list: List<VideoCoverListItem>) {
        val frameIds = IntArray(list.size) { i ->
            val item = list[i]
            val itemId = item.id.toInt()
            // The view id comes from the bitmap hash plus the item id and is returned into
            // frameIds so the chain below can refer to each frame.
            val id = item.bitmap.hashCode() + itemId
            val frame = AppCompatImageView(context)
            frame.id = id
            frame.setPadding(framesPadding, 0, framesPadding, 0)
            frame.scaleType = ImageView.ScaleType.FIT_XY
            frame.load(item.bitmap)
            val itemWidth = frame.width / list.size
            frame.layoutParams = LayoutParams(itemWidth, itemsHeight)
            addView(frame)
            return@IntArray id
        }
        // lay the frames out as a horizontal chain spanning the parent
        ConstraintSet().apply {
            clone(this@FrameSelectionVideoView)
            createHorizontalChain(
                ConstraintSet.PARENT_ID, ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                frameIds, null, ConstraintSet.CHAIN_SPREAD_INSIDE
            )
        }.applyTo(this@FrameSelectionVideoView)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // RectF starts as all zeros, so nothing is drawn before the first size change.
        if (selectionRect.isEmpty) return
        canvas.drawRect(selectionRect, touchRectPaint)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the callback so the view no longer holds the caller after it leaves the window.
        onSelectedListener = null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The stroke is centred on the rectangle's edges, so insetting by half its width keeps the
        // whole line inside the view; a 2dp stroke gives a 1dp inset.
        selectionRect.set(
            /* left = */ mStrokeWidth / 2,
            /* top = */ mStrokeWidth / 2,
            /* right = */ rectWidth,
            /* bottom = */ h - mStrokeWidth / 2
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.actionMasked
        val x = event.x
        val y = event.y
        when (action) {
            ACTION_DOWN -> {
                // A drag only starts on a press inside the box; returning false here means the
                // rest of that gesture is not delivered to this view.
                if (selectionRect.contains(x, y)) {
                    startX = x
                    startY = y
                } else {
                    return false
                }
            }
            ACTION_MOVE -> {
                // This is the distance moved since the last event; startX is reset below, so each
                // move adds only the new step.
                val mx = x - startX
                // keep the selection inside the view's bounds
                var newLeft = (selectionRect.left + mx).coerceAtMost(width - rectWidth)
                if (newLeft < mStrokeWidth / 2) newLeft = mStrokeWidth / 2
                selectionRect.set(
                    /* left = */ newLeft,
                    /* top = */ mStrokeWidth / 2,
                    /* right = */ newLeft + rectWidth,
                    /* bottom = */ rectHeight - mStrokeWidth / 2
                )
                startX = x
                invalidate()
            }
            ACTION_UP -> {
                // A left edge of 450 in a 1000 px view reports 0.45.
                onSelectedListener?.invoke(selectionRect.left / width)
            }
            else -> return false
        }
        return true
    }
}
