/*
 * A pill-shaped hot-pink button that shows or hides its text on each click, with a 350 ms
 * LayoutTransition animating the resulting layout change. onSizeChanged keeps bounds matching the
 * view size, and onDraw fills it as a rounded rectangle whose corner radius is half the height,
 * which gives fully round ends.
 */
package com.quaralio.consumer.ui.view.explore_view

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.media.getColor
import com.quaralio.R
import kotlinx.android.synthetic.main.explore_start_button_view.view.*

class ExploreStartButtonView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    init {
        // The rounded background is painted in onDraw, which a ViewGroup skips by default
        setWillNotDraw(false)
        inflate(context, R.layout.explore_start_button_view, this)
        val layoutTransition = LayoutTransition()
        layoutTransition.setDuration(350L)
        setLayoutTransition(layoutTransition)
        setOnClickListener {
            buttonText.isVisible = !buttonText.isVisible
        }
    }

    private val bounds = RectF()

    // Built on the first draw, after construction.
    private val bgPaintHolder = lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = this@ExploreStartButtonView.getColor(R.color.hot_pink)
            style = Paint.Style.FILL
        }
    }

    private val bgPaint get() = bgPaintHolder.value

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For example, at 48 px tall the radius is 24 px, so each end is a semicircle.
        canvas.drawRoundRect(bounds, height / 2f, height / 2f, bgPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
    }
}
