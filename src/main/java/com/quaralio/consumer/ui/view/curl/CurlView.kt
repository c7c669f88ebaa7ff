package com.quaralio.consumer.ui.view.curl

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.ui.widgets.curl.CurlPage

/**
 * A plain stand-in for the page-curl view (an OpenGL page-curl renderer, which is not rebuilt
 * here). It draws its provider's page inside the curl bounds and peels it off from the right edge,
 * by a drag or by [flipRunnable]; the back of the page shows on the peeled strip. A page peeled
 * more than half way turns over, and the provider hears of it once.
 */
class CurlView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** Hands the view its pages. */
    interface Provider {
        fun getPageCount(): Int
        fun drawPage(page: CurlPage, width: Int, height: Int, index: Int)
        fun notifyAnimationEnd()
    }

    /** The page's margins, as fractions of the view; refresh() applies a change. */
    inner class CurlState {
        val bounds = RectF()

        fun refresh() {
            page = null
            invalidate()
        }
    }

    val curlState = CurlState()
    private var provider: Provider? = null
    private var page: CurlPage? = null
    private var viewMode = 1
    private var placeholder: CurlPagePlaceholderView? = null
    private var flipHandler: Handler = Handler(Looper.getMainLooper())

    /** 0: the page lies flat; 1: it is turned over. */
    private var progress = 0f
    private var turned = false

    /** Turns the page over, a step every frame. */
    val flipRunnable: Runnable = object : Runnable {
        override fun run() {
            setProgress(progress + 0.05f)
            if (!turned) flipHandler.postDelayed(this, 16)
        }
    }

    fun setPageProvider(provider: Provider) {
        this.provider = provider
        page = null
        invalidate()
    }

    fun setViewMode(mode: Int) {
        viewMode = mode
    }

    fun setPlaceholderView(view: CurlPagePlaceholderView) {
        placeholder = view
    }

    fun setHandler(handler: Handler) {
        flipHandler = handler
    }

    fun reset() {
        flipHandler.removeCallbacks(flipRunnable)
        turned = false
        setProgress(0f)
    }

    fun pause() {
        flipHandler.removeCallbacks(flipRunnable)
    }

    private fun setProgress(value: Float) {
        progress = value.coerceIn(0f, 1f)
        invalidate()
        if (progress >= 1f && !turned) {
            turned = true
            provider?.notifyAnimationEnd()
        }
    }

    private fun pageRect() = RectF(
        width * curlState.bounds.left, height * curlState.bounds.top,
        width * (1 - curlState.bounds.right), height * (1 - curlState.bounds.bottom)
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rect = pageRect()
        if (rect.width() <= 0 || rect.height() <= 0 || progress >= 1f) return
        val current = page ?: provider?.takeIf { it.getPageCount() > 0 }?.let {
            CurlPage().also { newPage -> it.drawPage(newPage, rect.width().toInt(), rect.height().toInt(), 0) }
        }?.also { page = it } ?: return
        // The flat part of the page, then its back over the peeled strip.
        val edge = rect.left + rect.width() * (1 - progress)
        canvas.save()
        canvas.clipRect(rect.left, rect.top, edge, rect.bottom)
        current.front?.let { canvas.drawBitmap(it, null, rect, null) }
        canvas.restore()
        val strip = RectF(edge - rect.width() * progress / 2, rect.top, edge, rect.bottom)
        current.back?.let { canvas.drawBitmap(it, null, strip, null) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (turned) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> flipHandler.removeCallbacks(flipRunnable)
            MotionEvent.ACTION_MOVE -> setProgress(1 - event.x / width)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                if (progress > 0.5f) flipHandler.post(flipRunnable) else setProgress(0f)
        }
        return true
    }
}
