/*
 * Draws a centred row of dots, one per item, with the selected one in a second colour.
 * setViewPager reads the pager's current page and item count once; pageChangeListener, once
 * registered with the pager, moves the selection and redraws.
 */
package com.quaralio.consumer.ui.view.melronia

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.quaralio.R

/**
 * One dot per page of the daily drawing's prizes pager, the selected page's dot filled in.
 */
class PageIndicatorView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var totalItems = 0
    private var selected = 0
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = context.getColor(R.color.alto) }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = context.getColor(R.color.hot_pink) }

    val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            selected = position
            invalidate()
        }
    }

    fun setViewPager(viewPager: ViewPager2) {
        // A pager without an adapter gives zero dots.
        selected = viewPager.currentItem
        setTotalItems(viewPager.adapter?.itemCount ?: 0)
    }

    fun setTotalItems(count: Int) {
        totalItems = count
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each dot's diameter equals the view height and centres sit three radii apart, leaving a
        // gap of one radius.
        val radius = height / 2f
        val step = radius * 3
        // Centres the row: height 10, width 100 and 3 dots give radius 5, step 15 and centres at
        // 35, 50 and 65, spanning 30 to 70.
        var x = (width - step * totalItems + radius) / 2f + radius
        for (index in 0 until totalItems) {
            canvas.drawCircle(x, radius, radius, if (index == selected) selectedPaint else dotPaint)
            x += step
        }
    }
}
