/*
 * A pill-shaped container for the provided-by layout. onSizeChanged stores the full view size in
 * bounds, and onDraw fills it with a rounded rectangle whose corner radius is half the height, so
 * the ends become semicircles.
 */
package com.quaralio.lite_android.ui.surprise_day.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.surprise.provider.SurpriseViewClickListener
import app.core.common.toPx as dpToPxInt
import com.quaralio.R
import kotlinx.android.synthetic.main.lite_view_provided_by.view.*

class SurpriseProvidedByView(context: Context, set: AttributeSet?) :
    ConstraintLayout(context, set, 0, 0) {

    private val bounds = RectF()

    private val bgPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#24000000")
            style = Paint.Style.FILL
        }
    }

    var callback: ClickCallback? = null

    init {
        inflate(context, R.layout.lite_view_provided_by, this)
        setWillNotDraw(false)

        // Sets 4 dp of padding on the top, left and bottom, and 16 dp on the right.
        dpToPxInt(4f).let {
            setPadding(it, it, dpToPxInt(16f), it)
        }

        merchantImage.setOnClickListener(SurpriseViewClickListener(this))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping the callback on detach stops the view from holding on to its listener, so the
        // callback must be set again if the view is reattached.
        callback = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRoundRect(bounds, height / 2f, height / 2f, bgPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
    }

    interface ClickCallback {
        fun onClick()
    }
}
