/*
 * Fades chosen edges of its children to transparency. The constructor reads the sides and fade
 * lengths from attributes and marks the enabled edges dirty. dispatchDraw rebuilds the rectangle
 * and gradient of each dirty edge, draws the children into an offscreen layer and then masks them
 * with those gradients. Size and padding changes mark edges dirty again, so the next draw
 * recomputes them.
 */
package com.quaralio.lite_android.ui.surprise_day.common

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.widget.FrameLayout
import app.StyleableIds

class FadingEdgeLayout(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs) {

    /**
     * Only alpha matters under DST_IN: a transparent end erases the content and a black end keeps
     * it. fadeIn is used for the top and left edges, fadeOut for the bottom and right.
     */
    private val fadeInColors = intArrayOf(Color.TRANSPARENT, Color.BLACK)
    private val fadeOutColors = intArrayOf(Color.BLACK, Color.TRANSPARENT)
    private var fadeTop = false
    private var fadeBottom = false
    private var fadeLeft = false
    private var fadeRight = false
    private var topEdgeLength = 0
    private var bottomEdgeLength = 0
    private var leftEdgeLength = 0
    private var rightEdgeLength = 0
    /**
     * Bitmask of edges whose rectangle and shader must be rebuilt on the next draw; bits are set
     * in init, onSizeChanged and setPadding and cleared one by one in dispatchDraw.
     */
    private var dirtyEdges = 0
    private var topPaint: Paint? = null
    private var bottomPaint: Paint? = null
    private var leftPaint: Paint? = null
    private var rightPaint: Paint? = null
    private var topRect: Rect? = null
    private var leftRect: Rect? = null
    private var bottomRect: Rect? = null
    private var rightRect: Rect? = null

    init {
        val resources: Resources = resources
        val metrics: DisplayMetrics = resources.displayMetrics
        // The default length of 80 dp converted to pixels, e.g. 160 px at a density of 2.0.
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_FADE_LENGTH.toFloat(), metrics).toInt()
        // Index 0 is read as a bitmask of sides, and indices 4, 1, 2 and 3 as the top, bottom,
        // left and right lengths, each falling back to the default.
        val array = context.obtainStyledAttributes(attrs, StyleableIds.toolbarAttrs, 0, 0)
        val sides = array.getInt(0, 0)
        fadeTop = (sides and FADE_TOP) == FADE_TOP
        fadeBottom = (sides and FADE_BOTTOM) == FADE_BOTTOM
        fadeLeft = (sides and FADE_LEFT) == FADE_LEFT
        fadeRight = (sides and FADE_RIGHT) == FADE_RIGHT
        topEdgeLength = array.getDimensionPixelSize(4, px)
        bottomEdgeLength = array.getDimensionPixelSize(1, px)
        leftEdgeLength = array.getDimensionPixelSize(2, px)
        rightEdgeLength = array.getDimensionPixelSize(3, px)
        // Only an enabled edge with a positive length starts dirty.
        if (fadeTop && topEdgeLength > 0) {
            dirtyEdges = dirtyEdges or FADE_TOP
        }
        if (fadeLeft && leftEdgeLength > 0) {
            dirtyEdges = dirtyEdges or FADE_LEFT
        }
        if (fadeBottom && bottomEdgeLength > 0) {
            dirtyEdges = dirtyEdges or FADE_BOTTOM
        }
        if (fadeRight && rightEdgeLength > 0) {
            dirtyEdges = dirtyEdges or FADE_RIGHT
        }
        array.recycle()
        // DST_IN keeps what is already drawn and scales it by the source alpha, so a gradient
        // drawn over the children multiplies their alpha.
        val xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        topPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.xfermode = xfermode }
        bottomPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.xfermode = xfermode }
        leftPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.xfermode = xfermode }
        rightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.xfermode = xfermode }
        topRect = Rect()
        leftRect = Rect()
        bottomRect = Rect()
        rightRect = Rect()
    }

    override fun dispatchDraw(canvas: Canvas) {
        val colors = fadeOutColors
        val width = width
        val height = height
        val fade = fadeTop || fadeBottom || fadeLeft || fadeRight
        // When the view has no size or no edge fades, it draws normally without an offscreen
        // layer.
        if (visibility == GONE || width == 0 || height == 0 || !fade) {
            super.dispatchDraw(canvas)
            return
        }
        // The fade is clamped to the height inside the padding. With height 100, padding 10 top
        // and bottom and a length of 160, h is 80, so the rect runs from 10 to 90.
        if (dirtyEdges and FADE_TOP == FADE_TOP) {
            dirtyEdges = dirtyEdges and FADE_TOP.inv()
            val h = height - paddingTop - paddingBottom
            val fadeLength = if (topEdgeLength > h) h else topEdgeLength
            val left = paddingLeft
            val top = paddingTop
            val right = width - paddingRight
            val bottom = top + fadeLength
            topRect?.set(left, top, right, bottom)
            val shader = Shader.TileMode.CLAMP
            // Vertical gradient from transparent at the top of the rect to black at its bottom;
            // CLAMP keeps the end colours beyond the rect.
            val gradient = LinearGradient(
                    left.toFloat(),
                    top.toFloat(),
                    left.toFloat(),
                    bottom.toFloat(),
                    fadeInColors,
                    null,
                    shader
            )
            topPaint?.shader = gradient
        }
        // Same as the top edge, but across the width, with a horizontal gradient running left to
        // right.
        if (dirtyEdges and FADE_LEFT == FADE_LEFT) {
            dirtyEdges = dirtyEdges and FADE_LEFT.inv()
            val w = width - paddingLeft - paddingRight
            val fadeLength = if (leftEdgeLength > w) w else leftEdgeLength
            val left = paddingLeft
            val top = paddingTop
            val right = left + fadeLength
            val bottom = height - paddingBottom
            leftRect?.set(left, top, right, bottom);
            val shader = Shader.TileMode.CLAMP
            val gradient = LinearGradient(
                    left.toFloat(),
                    top.toFloat(),
                    right.toFloat(),
                    top.toFloat(),
                    fadeInColors,
                    null,
                    shader
            )
            leftPaint?.shader = gradient
        }
        if (dirtyEdges and FADE_BOTTOM == FADE_BOTTOM) {
            dirtyEdges = dirtyEdges and FADE_BOTTOM.inv();
            val h = height - paddingTop - paddingBottom
            val fadeLength = if (bottomEdgeLength > h) h else bottomEdgeLength
            val left = paddingLeft
            // Places the rect so that it ends at height minus paddingBottom. With height 200, no
            // padding and a length of 50, it spans 150 to 200.
            val top = paddingTop + h - fadeLength
            val right = width - paddingRight
            val bottom = fadeLength + top
            bottomRect?.set(left, top, right, bottom)
            val shader = Shader.TileMode.CLAMP
            val gradient = LinearGradient(
                    left.toFloat(),
                    top.toFloat(),
                    left.toFloat(),
                    bottom.toFloat(),
                    colors,
                    null,
                    shader
            )
            bottomPaint?.shader = gradient
        }
        if (dirtyEdges and FADE_RIGHT == FADE_RIGHT) {
            dirtyEdges = dirtyEdges and FADE_RIGHT.inv()
            val w = width - paddingLeft - paddingRight
            val fadeLength = if (rightEdgeLength > w) w else rightEdgeLength
            // Places the rect so that it ends at width minus paddingRight.
            val left = paddingLeft + w - fadeLength
            val top = paddingTop
            val right = fadeLength + left
            val bottom = height - paddingBottom
            rightRect?.set(left, top, right, bottom)
            val shader = Shader.TileMode.CLAMP
            val gradient = LinearGradient(
                    left.toFloat(),
                    top.toFloat(),
                    right.toFloat(),
                    top.toFloat(),
                    colors,
                    null,
                    shader
            )
            rightPaint?.shader = gradient
        }
        // The layer isolates the children, so DST_IN thins only them and not what lies behind the
        // view; restoreToCount then composites the layer back.
        val count = canvas.saveLayer(0.0f, 0.0f, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
        super.dispatchDraw(canvas)
        // Drawing checks the enabled flag and length, not the dirty bits, so rects built on an
        // earlier draw are reused.
        if (fadeTop && topEdgeLength > 0) {
            drawFadeEdge(canvas, topRect, topPaint)
        }
        if (fadeBottom && bottomEdgeLength > 0) {
            drawFadeEdge(canvas, bottomRect, bottomPaint)
        }
        if (fadeLeft && leftEdgeLength > 0) {
            drawFadeEdge(canvas, leftRect, leftPaint)
        }
        if (fadeRight && rightEdgeLength > 0) {
            drawFadeEdge(canvas, rightRect, rightPaint)
        }
        canvas.restoreToCount(count)
    }

    private fun drawFadeEdge(canvas: Canvas, rect: Rect?, paint: Paint?) {
        if (rect != null && paint != null) {
            canvas.drawRect(rect, paint)
        }
    }

    /**
     * Any change in size invalidates all four edges, since every rect depends on width and height.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw || h != oldh) {
            dirtyEdges = dirtyEdges or FADE_LEFT or FADE_RIGHT or FADE_TOP or FADE_BOTTOM
        }
    }

    /**
     * Marks only the sides whose padding changes; this runs before super, so the old padding is
     * still readable for the comparison.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        if (paddingLeft != left) {
            dirtyEdges = dirtyEdges or FADE_LEFT
        }
        if (paddingTop != top) {
            dirtyEdges = dirtyEdges or FADE_TOP
        }
        if (paddingRight != right) {
            dirtyEdges = dirtyEdges or FADE_RIGHT
        }
        if (paddingBottom != bottom) {
            dirtyEdges = dirtyEdges or FADE_BOTTOM
        }
        super.setPadding(left, top, right, bottom)
    }

    /**
     * Each flag is its own bit, so any set of sides fits in one Int; top with bottom is 3.
     */
    companion object {
        private const val DEFAULT_FADE_LENGTH = 80
        private const val FADE_TOP = 1 shl 0
        private const val FADE_BOTTOM = 1 shl 1
        private const val FADE_LEFT = 1 shl 2
        private const val FADE_RIGHT = 1 shl 3
    }

}
