package com.quaralio.lite_android.ui.view.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

/**
 * Wraps a scrollable child inside a ViewPager2 so scrolling along the pager's axis goes to the
 * child while it can still scroll.
 */
class NestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var touchSlop = 0
    private var startX: Float = 0f
    private var startY: Float = 0f

    init {
        // Scaled slop in pixels from the device configuration; the public var allows overriding
        // it.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private fun getChild(): View? = if (childCount > 0) getChildAt(0) else null

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Find the first parent view that is a ViewPager2
        val parentViewPager = getParentViewPager() ?: return super.onInterceptTouchEvent(e)

        // Determine if the child can scroll along the ViewPager2's orientation
        val orientation = parentViewPager.orientation
        // If the child cannot scroll either way along the pager axis, nothing is blocked and the
        // pager behaves normally.
        if (canScrollInDirection(orientation, -1.0f) ||
            canScrollInDirection(orientation, 1.0f)
        ) {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = e.x
                    startY = e.y
                    // Blocks every ancestor from intercepting until a move past slop decides who
                    // owns the gesture.
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - startX
                    val dy = e.y - startY
                    val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                    // The along-axis component is halved. Horizontal pager, slop 8, dx 20, dy 5:
                    // scaledX 10 and scaledY 5, so the move passes slop and counts as horizontal.
                    val scaledX =
                        abs(dx) * if (isVpHorizontal) {
                            .5f
                        } else {
                            1f
                        }
                    val scaledY =
                        abs(dy) * if (isVpHorizontal) {
                            1f
                        } else {
                            .5f
                        }
                    // Determine if the touch is for the child or the ViewPager2
                    if (scaledX > touchSlop.toFloat() || scaledY > touchSlop.toFloat()) {
                        val threshholdDelta: Float = if (isVpHorizontal) {
                            dx
                        } else {
                            dy
                        }
                        if (isVpHorizontal == scaledY > scaledX || !this.canScrollInDirection(
                                orientation,
                                threshholdDelta,
                            )
                        ) {
                            // Gesture crosses the ViewPager2's axis or the child can't scroll further,
                            // so let the parent handle it
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            // Child can scroll in the same direction as the ViewPager2, so obtain
                            // control
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(e)
    }

    private fun getParentViewPager(): ViewPager2? {
        // Walks up through ancestors; returns null when none is a ViewPager2.
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    /**
     * Checks if the child view can scroll in a given direction.
     *
     * @param orientation The ViewPager2 orientation to check the child's scrolling along.
     * @param delta The desired scroll direction and magnitude.
     * @return true if the child view can scroll in the direction opposite to the sign of [delta],
     * false otherwise.
     */
    fun canScrollInDirection(orientation: Int, delta: Float): Boolean {
        // Content scrolls opposite to the finger: a positive delta checks direction -1. A zero
        // delta passes 0.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> this.getChild()?.canScrollHorizontally(direction) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> this.getChild()?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }
}
