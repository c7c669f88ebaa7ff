package com.quaralio.consumer.ui.view.curl

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.quaralio.R

/**
 * What shows under the peeling sticker (part of the page-curl stand-in): a plate that a tint
 * fills from the bottom up, as far as [tint] (0 to 1) says.
 */
class CurlPagePlaceholderView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint().apply { color = ContextCompat.getColor(context, R.color.hot_pink) }

    /** The running tint animation, cancelled when the view goes. */
    var animator: CountDownTimer? = null

    var tint = 0f
        set(value) {
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    fun setFullTint(full: Boolean) {
        tint = if (full) 1f else 0f
    }

    fun show() {
        visibility = VISIBLE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, height * (1 - tint), width.toFloat(), height.toFloat(), paint)
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
