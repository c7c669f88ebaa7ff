/*
 * Draws a faint grey box with a light band sweeping left to right, plus white rounded-corner masks
 * on top. A ValueAnimator calls updateShader and invalidate on each frame, and onSizeChanged
 * builds the corner bitmap for the current size. Visibility and detach events cancel the animator
 * and recycle that bitmap. Becoming visible rebuilds the bitmap and restarts the animation, which
 * is the only place the animator is started.
 */
package com.quaralio.lite_android.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator

class ShimmerPlaceHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs, 0), ValueAnimator.AnimatorUpdateListener {

    private val highlightColor = Color.argb(50, 170, 170, 170)
    private val baseColor = Color.argb(12, 170, 170, 170)
    private val cornerRadius =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics)

    private var bitmap: Bitmap? = null
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val gradientColors = intArrayOf(baseColor, highlightColor, baseColor)

    companion object {
        private val porterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        private val porterDuffWhite = PorterDuff.Mode.SRC_IN
        private val transparent = Color.argb(0, 0, 0, 0)
        private val black = Color.argb(255, 0, 0, 0)
        private val white = Color.argb(255, 255, 255, 255)
    }

    /**
     * The value runs from -1 to 2 times the width, so the band starts wholly left of the view and
     * ends wholly right of it before repeating.
     */
    private val animator = ValueAnimator.ofFloat(-1F, 2F).apply {
        duration = 1500
        interpolator = LinearInterpolator()
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener(this@ShimmerPlaceHolder)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Runs before the size check, placing the band off the left edge at -w to 0.
        updateShader(w.toFloat(), -1f)

        // At zero size bitmap stays null and onDraw skips the overlay.
        if (h <= 0 || w <= 0) {
            return
        }

        // Corner mask: opaque everywhere except inside the rounded rectangle
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also {
            val tempCanvas = Canvas(it)
            // An alpha-only mask, filled fully opaque.
            val mask = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8).also { bitmap ->
                Canvas(bitmap).apply {
                    drawColor(black)
                }
            }

            val paint = Paint().apply {
                isAntiAlias = true
                color = transparent
                // DST_IN with a transparent colour clears the mask wherever the round rect is
                // drawn, leaving only the corners opaque.
                xfermode = porterDuffXfermode
            }
            val rect = RectF(0f, 0f, w.toFloat(), h.toFloat())

            Canvas(mask).apply {
                drawRoundRect(rect, cornerRadius, cornerRadius, paint)
            }

            tempCanvas.drawBitmap(mask, 0f, 0f, bitmapPaint)
            // SRC_IN keeps the mask's alpha but paints it white, so the corners cover the gradient
            // drawn below them.
            tempCanvas.drawColor(white, porterDuffWhite)
        }
    }

    private fun updateShader(w: Float, value: Float) {
        // For example, width 100 and value 0.5 give start 50, stop 150 and the highlight at 100;
        // CLAMP fills the area outside with baseColor.
        val newValue = w.times(value)
        val startX = newValue
        val stopX = w + newValue

        val positions = floatArrayOf(0f, 0.5f, 1f)
        val shader = LinearGradient(
            startX,
            0F,
            stopX,
            0F,
            gradientColors,
            positions,
            Shader.TileMode.CLAMP
        )

        gradientPaint.shader = shader
    }

    override fun onAnimationUpdate(valueAnimator: ValueAnimator?) {
        // Stops the loop if frames keep arriving after the view is detached.
        if (isAttachedToWindow) {
            val value = (valueAnimator?.animatedValue as? Float?) ?: return
            updateShader(width.toFloat(), value)
            invalidate()
        } else {
            animator.cancel()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        bitmap?.recycle()
        bitmap = null
        animator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(baseColor)
        // The order matters: base fill first, then the moving band, then the corner overlay on
        // top.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), gradientPaint)

        bitmap?.run {
            canvas.drawBitmap(this, 0f, 0f, bitmapPaint)
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        when (visibility) {
            View.INVISIBLE, View.GONE -> {
                bitmap?.recycle()
                bitmap = null
                animator.cancel()
            }

            View.VISIBLE -> {
                if (bitmap == null) {
                    // Passes the current size as both new and old size to rebuild the mask that
                    // was recycled when the view was hidden.
                    onSizeChanged(width, height, width, height)
                }
                animator.start()
            }
        }
    }
}
