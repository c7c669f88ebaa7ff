package com.quaralio.consumer.ui.view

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
 * Layout to wrap a scrollable component inside a ViewPager2, so that the component can scroll
 * in the same direction as the ViewPager2. The scrollable element needs to be the immediate
 * child of this host layout.
 */
class NestedScrollableHost : FrameLayout {

    /**
     * Set in the constructor from ViewConfiguration, scaled for screen density; 0 until then.
     */
    private var touchSlop = 0
    /**
     * Position of the last ACTION_DOWN; dx and dy on later events are measured from it.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Only the first child is checked for scrollability; any later children are ignored.
     */
    private val child: View? get() {
        return if (childCount > 0) getChildAt(0) else null
    }

    /**
     * Walks up to the nearest ViewPager2 ancestor; null leaves touch handling to the default.
     */
    private val parentViewPager: ViewPager2? get() {
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        parentViewPager?.let { viewPager ->
            val viewPagerOrientation: Int = viewPager.orientation

            val canChildScroll: Boolean =
                canScrollInDirection(viewPagerOrientation, -1f) || canScrollInDirection(viewPagerOrientation, 1f)

            // A child that cannot scroll along the pager's axis either way leaves the pager in
            // charge.
            if (!canChildScroll) return@let
            fun ActionDownTouch() {
                touchDownX = ev.x
                touchDownY = ev.y
                // Stops every ancestor from intercepting on touch-down so the child sees the
                // gesture first.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            val dx = ev.x - touchDownX
            val dy = ev.y - touchDownY
            val isVpHorizontal = viewPagerOrientation == ViewPager2.ORIENTATION_HORIZONTAL

            // Movement along the pager's axis counts for half
            val scaledDx = abs(dx).times(if (isVpHorizontal) .5f else 1f)
            val scaledDy = abs(dy).times(if (isVpHorizontal) 1f else .5f)

            when (ev.action) {
                MotionEvent.ACTION_DOWN -> ActionDownTouch()
                MotionEvent.ACTION_MOVE -> {
                    // Example for a horizontal pager: dx 20, dy 12 gives scaledDx 10 and scaledDy
                    // 12, so the drag counts as vertical.
                    if (
                        // wait until the gesture exceeds the touch slop
                        scaledDx <= touchSlop && scaledDy <= touchSlop
                    ) return@let

                    // A drag across the pager's axis, or one the child can't follow, hands the
                    // gesture back to the ancestors.
                    if ((isVpHorizontal == (scaledDy > scaledDx)) || !canScrollInDirection(viewPagerOrientation, if (isVpHorizontal) dx else dy)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
        }

        // This host never intercepts on its own; it only toggles whether ancestors may.
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Check if the child can scroll along the given orientation
     *
     * @param delta Drag delta; the child is checked for scrolling against its sign
     * @return true if the child can be scrolled in that direction, false otherwise.
     */
    fun canScrollInDirection(viewPagerOrientation: Int, delta: Float): Boolean {
        // Negated because the finger and the content move opposite ways: delta 12f checks
        // direction -1.
        val direction = -sign(delta).toInt()
        val viewOrientation = viewPagerOrientation
        return when (viewOrientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
            // Any other orientation value throws.
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }
}
