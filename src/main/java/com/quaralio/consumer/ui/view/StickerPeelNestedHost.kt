/*
 * Stops the parent from intercepting moves that land on a nested StickerPeelView. The view is
 * found by a depth-first search of the children on first touch. Its screen position is captured
 * once and compared with each move's raw coordinates.
 */
package com.quaralio.consumer.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import com.quaralio.consumer.ui.view_surprise.view.StickerPeelView

/**
 * FrameLayout that keeps its parent from intercepting move events which fall inside the bounds
 * of the nested StickerPeelView, so the sticker peel gesture is not taken over by the parent.
 */
class StickerPeelNestedHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    /**
     * Resolved on first use, so a host without a StickerPeelView throws on its first touch and not
     * at inflation.
     */
    private val stickerPeelView: StickerPeelView by lazy {
        findStickerPeelViewIn(children) ?: throw IllegalStateException("StickerPeelView not found")
    }

    /**
     * Captured once, so later moves or scrolls of the peel view are not reflected here.
     */
    private val viewLocation: IntArray by lazy {
        IntArray(2).also {
            stickerPeelView.getLocationOnScreen(it)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Bounds are inclusive. With location (100, 400) and size 300x200, a move at rawX 250,
        // rawY 500 blocks interception, and one at rawX 450 allows it again.
        if (ev.action == MotionEvent.ACTION_MOVE) parent.requestDisallowInterceptTouchEvent(
            viewLocation[TOP_LEFT_COORDINATES_X] <= ev.rawX.toInt()
                    && viewLocation[TOP_LEFT_COORDINATES_X] + stickerPeelView.width >= ev.rawX.toInt()
                    && viewLocation[TOP_LEFT_COORDINATES_Y] <= ev.rawY.toInt()
                    && viewLocation[TOP_LEFT_COORDINATES_Y] + stickerPeelView.height >= ev.rawY.toInt()
        )
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Returns the first match in child order; a StickerPeelView is returned before it would be
     * searched as a ViewGroup.
     */
    fun findStickerPeelViewIn(views: Sequence<out View>): StickerPeelView? {
        views.forEach {
            when (it) {
                is StickerPeelView -> return it
                is ViewGroup -> {
                    findStickerPeelViewIn(it.children)?.let { view ->
                        return view
                    }
                }
            }
        }
        return null
    }

    companion object {
        private const val TOP_LEFT_COORDINATES_X = 0
        private const val TOP_LEFT_COORDINATES_Y = 1
    }
}
