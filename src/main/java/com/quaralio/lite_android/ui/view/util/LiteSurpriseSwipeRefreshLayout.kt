/*
 * Hosts one content view and a spinner indicator above it, and implements pull-to-refresh for both
 * direct touch and nested scrolling. Touch goes through onInterceptTouchEvent and interceptTouch,
 * which decide when to take over the gesture, and then handleTouch, which tracks the active
 * pointer and a drag anchor. The nested path accumulates pullDistance in onNestedScroll and gives
 * it back in onNestedPreScroll. On release, settleFromPull either animates to Shown, firing
 * onRefreshListener, or back to Hidden. Between layouts, applyIndicatorOffset shifts both
 * children. onLayout rebuilds their positions from currentOffset, so currentOffset must stay in
 * step with what is drawn.
 */
package com.quaralio.lite_android.ui.view.util

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ListView
import androidx.core.animation.addListener
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.setPadding
import app.animation.AnimationFactory
import androidx.core.view.NestedScrollingChild
import app.ui.util.dpToPx
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Expects a single content child besides the indicator; findContentView takes the first child that
 * is not the indicator.
 */
class LiteSurpriseSwipeRefreshLayout(
    context: Context,
    set: AttributeSet?
) : ViewGroup(context, set, 0, 0),
    NestedScrollingChild {

    /**
     * Invoked only from setLoaderState, when a state of Settling turns into Shown.
     */
    var onRefreshListener: (() -> Unit)? = null

    /**
     * Nested-scroll pull in pixels, grown by upward leftover scroll in onNestedScroll and shrunk
     * first by downward scroll in onNestedPreScroll.
     */
    private var pullDistance = 0f
    /**
     * True between onNestedScrollAccepted and onStopNestedScroll; while set,
     * canSurpriseSwipeScroll turns off the direct touch path so the two paths never drive the
     * indicator at once.
     */
    private var nestedScrollActive = false

    /**
     * Touch-down Y used by interceptTouch to measure slop.
     */
    private var downY: Float? = null
    /**
     * Origin of the pull distance in handleTouch and endDrag; it is rebased on pointer changes so
     * the distance does not jump.
     */
    private var dragAnchorY: Float? = null
    /**
     * Previous move Y, used to move a shown indicator by the finger's delta.
     */
    private var lastY: Float? = null

    private val indicator = SpinnerImageView(context)
    private val spacing = dpToPx(16f)
    private val indicatorSize = dpToPx(32f)

    /**
     * Hidden and Shown are resting states in which measure and layout run normally; the other
     * states exist only while a gesture or animation moves the views.
     */
    private var loaderState = LoaderState.Hidden
    // The state that code asked for last (setRefreshing); a show or hide animation ending in the
    // other state goes on to it, so a hide asked for while the ring still slides in is kept.
    private var requestedState: LoaderState? = null
    /**
     * -1 means no pointer is tracked.
     */
    private var activePointerId: Int = -1
    /**
     * Top positions of the indicator: hidden sits fully above the view's top edge, shown sits
     * spacing below the top padding, and current is the live position read by onLayout.
     */
    private var hiddenOffset = 0
    private var shownOffset = 0
    private var currentOffset = 0

    private val nestedChildHelper = NestedScrollingChildHelper(this)
    private val nestedParentHelper = NestedScrollingParentHelper(this)

    /**
     * Passed as the consumed array to dispatchNestedPreScroll, holding what this view's own parent
     * took.
     */
    private val consumedOffsetInWindow = IntArray(2)
    private val offsetInWindow = IntArray(2)

    private val touchSlop by lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * With spacing 16 and indicatorSize 32, hiddenOffset is -48, so the indicator's bottom lands
     * at -16 and onLayout puts the content top back at paddingTop.
     */
    init {
        // Default values
        hiddenOffset = -(indicatorSize + spacing)
        currentOffset = hiddenOffset
        shownOffset = spacing

        addView(indicator)
        isNestedScrollingEnabled = true
    }

    /**
     * Knows that a Shown transition came from a user's pull only by checking that the previous
     * state was Settling. Only the resting states request a layout, because onLayout is where the
     * spinner is started or stopped and where views are re-placed from currentOffset.
     */
    private fun setLoaderState(value: LoaderState) {
        if (loaderState == value) return
        val pulled = loaderState == LoaderState.Settling
        loaderState = value
        if (value == LoaderState.Shown || value == LoaderState.Hidden) {
            requestLayout()
        }
        // Fires when a user's pull settles into Shown; setRefreshing(true) from code (a screen
        // showing its loading) only shows the spinner, or each load would start the next.
        if (value == LoaderState.Shown && pulled) {
            onRefreshListener?.invoke()
        }
    }

    /**
     * Returns true when the view, or for a ViewGroup any descendant, can still scroll toward its
     * top (direction -1).
     */
    fun canViewsScrollUp(view: View): Boolean {
        if (view is ListView) {
            return view.canScrollList(-1)
        } else if (view is ViewGroup) {
            // Recursing into children catches a scrollable list nested inside plain containers.
            return view.canScrollVertically(-1) || view.children.any { canViewsScrollUp(it) }
        }

        return view.canScrollVertically(-1)
    }

    /**
     * Maps a pull distance onto indicator position, scale, opacity and spinner frame. Half the
     * view height counts as a full pull.
     */
    private fun updateScrollProgress(dy: Float) {
        // For example, with height 1000 a pull of 250 gives 0.5. With spacing 16, size 32 and no
        // padding, the offset runs from -48 to 64, so 0.5 gives 8.
        val percentage = (dy / (height / 2)).coerceIn(0f, 1f)
        val newOffset =
            hiddenOffset + (((shownOffset + indicatorSize + spacing) - hiddenOffset) * percentage).toInt()

        // The scale stays 1 until halfway. It then follows a quarter-circle curve from 1 up to
        // nearly 1.5; at percentage 0.99, x is 0.98 and the scale is about 1.50. From 0.99 on, it
        // is fixed at 1.5.
        val scale = when {
            percentage < 0.5f -> 1f
            percentage < 0.99f -> {
                val x = (percentage - 0.5f) * 2f // Remap to [0, 1]
                (-sqrt(1f - x.pow(2)) + 2.6f) / 1.6f
            }

            else -> 1.5f
        }

        applyIndicatorOffset(newOffset, scale)
        // Becoming fully opaque past 0.70 matches the threshold settleFromPull uses to decide on
        // refreshing.
        indicator.alpha = if (percentage > 0.70f) 1f else 0.5f
        indicator.setSpinnerProgress((percentage * 0.5f + 0.5f).coerceIn(0f, 1f))
    }

    /**
     * Moves both children without a layout pass. It does nothing, and leaves currentOffset
     * unchanged, when there is no content view.
     */
    private fun applyIndicatorOffset(newOffset: Int, scale: Float) {
        val targetTop = findContentView() ?: return

        currentOffset = newOffset
        indicator.scaleX = scale
        indicator.scaleY = scale

        // The content is placed so its top sits one indicator plus spacing below the indicator's
        // logical top, the same rule onLayout uses.
        val expectedTop =
            newOffset + indicatorSize + spacing + paddingTop
        val diff = expectedTop - targetTop.top
        targetTop.offsetTopAndBottom(diff)

        // Keeps the indicator centred in the gap above the content once that gap is smaller than
        // newOffset. At newOffset 64, the content top is 112, so the indicator top becomes min(64,
        // 40) = 40.
        val clampedTop = min(newOffset, targetTop.top / 2 - indicatorSize / 2)
        val diff1 = clampedTop - indicator.top
        indicator.offsetTopAndBottom(diff1)
    }


    /**
     * Ends a touch drag. Only a Dragged state whose active pointer is still present in the event
     * settles; any other case just clears the anchors.
     */
    private fun endDrag(ev: MotionEvent) {
        if (loaderState == LoaderState.Dragged) {
            val index = ev.findPointerIndex(activePointerId)
            activePointerId = -1
            // When the active pointer is missing from the event, the state and anchors are left as
            // they were.
            if (index >= 0) {
                val y = ev.getY(index)
                val distance = y - (dragAnchorY ?: y)
                settleFromPull(distance)
                lastY = null
                dragAnchorY = null
            }
        } else {
            lastY = null
            dragAnchorY = null
        }
    }

    /**
     * Relies on the indicator being the only other child.
     */
    private fun findContentView() = children.firstOrNull { it != indicator }

    /**
     * Turns a released pull into a show or hide animation. It is also called from
     * onStopNestedScroll with the accumulated nested distance.
     */
    fun settleFromPull(distance: Float) {
        val threshold = height / 2
        val scrollDown = distance / threshold
        val percent = scrollDown.coerceIn(0f, 1f)

        // Entering Settling first is what lets the Shown state at the end of animateToShown fire
        // onRefreshListener, and it blocks touch and nested scrolling during the animation.
        setLoaderState(LoaderState.Settling)
        // Drops any earlier setRefreshing request so the end of this animation does not chain into
        // the opposite one.
        requestedState = null
        // With height 1000, a pull of 400 gives 0.8 and shows; a pull of 300 gives 0.6 and hides.
        if (percent > 0.70f) {
            animateToShown(percent)
        } else {
            animateToHidden()
        }
    }

    /**
     * Animates from the indicator's current top to shownOffset, scaling back to 1 and advancing
     * the spinner frames. It does not change loaderState until the animation ends.
     */
    private fun animateToShown(startPercent: Float) {
        val startY = indicator.top
        val startScale = indicator.scaleX
        val startSpinnerPercent = (startPercent * 0.5f + 0.5f).coerceAtMost(1f)
        ObjectAnimator.ofFloat(0f, 1f).apply {
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                val percent = it.animatedValue as? Float ?: return@addUpdateListener
                val percentY = (shownOffset - startY) * percent + startY
                val scale = (1 - startScale) * percent + startScale
                // The spinner adds a quarter of the animation's progress to its start. From a pull
                // of 0.8 it starts at 0.9 and reaches 1 at 40% of the animation; from startPercent
                // 0 it tops out at 0.75, and the spinner is then started by onLayout once Shown is
                // set.
                val spinnerPercent = (percent / 4f + startSpinnerPercent)
                    .coerceAtMost(1f)
                // At the last frame the drawable is run as a loop instead of stepped by hand.
                if (spinnerPercent == 1f) {
                    val spinner =
                        indicator.ensureSpinnerDrawable()
                    if (!spinner.isRunning) {
                        spinner.start()
                    }
                } else {
                    indicator.setSpinnerProgress(spinnerPercent)
                }
                applyIndicatorOffset(percentY.toInt(), scale = scale)
            }
            // Checking requestedState after reaching Shown carries out a hide asked for while the
            // indicator was still sliding in.
            addListener(
                onEnd = {
                    setLoaderState(LoaderState.Shown)
                    if (requestedState == LoaderState.Hidden) animateToHidden()
                },
                onCancel = {})
            start()
        }
    }

    /**
     * Animates back to hiddenOffset with scale 1. The looping spinner is stopped when the
     * animation starts, so the indicator slides out on a still frame.
     */
    private fun animateToHidden() {
        val startY = indicator.top
        val startScale = indicator.scaleX
        ObjectAnimator.ofFloat(0f, 1f).apply {
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                val percent = it.animatedValue as? Float ?: return@addUpdateListener
                val percentY = (hiddenOffset - startY) * percent + startY
                val scale = (1 - startScale) * percent + startScale
                applyIndicatorOffset(percentY.toInt(), scale = scale)
            }
            // A second addListener call keeps the start and end callbacks separate; both stay
            // attached.
            addListener(
                onStart = {
                    val spinner =
                        indicator.ensureSpinnerDrawable()
                    if (spinner.isRunning) {
                        spinner.stop()
                    }
                }
            )
            addListener(
                onEnd = {
                    setLoaderState(LoaderState.Hidden)
                    if (requestedState == LoaderState.Shown) animateToShown(startPercent = 0f)
                }
            )
            start()
        }
    }

    /**
     * Records the wanted state before acting, so a running show or hide animation can pick it up
     * when it ends. It does nothing more when the state already matches.
     */
    fun setRefreshing(isRefreshing: Boolean, animate: Boolean) {
        val id = when (isRefreshing) {
            true -> LoaderState.Shown
            else -> LoaderState.Hidden
        }
        requestedState = id

        if (loaderState !== id) {
            // Without animation, it jumps currentOffset and sets the state; the layout that
            // setLoaderState requests then places both views at the new offset.
            if (!animate) {
                currentOffset = when (isRefreshing) {
                    true -> shownOffset
                    else -> hiddenOffset
                }
                setLoaderState(
                    when (isRefreshing) {
                        true -> LoaderState.Shown
                        else -> LoaderState.Hidden
                    }
                )
            } else {
                when (isRefreshing) {
                    true -> animateToShown(startPercent = 0f)
                    else -> animateToHidden()
                }
            }
        }
    }

    /**
     * Shows either a single frame of the spinner drawable, chosen by progress, or the drawable
     * running as a loop.
     */
    class SpinnerImageView(context: android.content.Context) :
        androidx.appcompat.widget.AppCompatImageView(context, null) {
        init {
            adjustViewBounds = true
            setPadding(dpToPx(8f))
        }

        /**
         * Creates the drawable lazily and reuses it while it is set, so frame selection and start
         * or stop all act on the same instance.
         */
        fun ensureSpinnerDrawable(): android.graphics.drawable.AnimationDrawable {
            val current = (drawable as? android.graphics.drawable.AnimationDrawable)
            if (current != null) return current
            val anim =
                AnimationFactory.createRepeatingAnimation(context)
            setImageDrawable(anim)
            return anim
        }

        fun setSpinnerProgress(value: Float) {
            val anim = ensureSpinnerDrawable()
            // Maps 0..1 onto frame indices. With 9 frames, 0.5 selects frame 4 and 1 selects frame
            // 8.
            val frame = (value.coerceIn(0f, 1f) * (anim.numberOfFrames - 1)).toInt()
            anim.selectDrawable(frame)
        }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            ensureSpinnerDrawable()
        }

        /**
         * Stops and drops the drawable on detach; onAttachedToWindow creates it again.
         */
        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            (drawable as? android.graphics.drawable.AnimationDrawable)?.let { anim ->
                if (anim.isRunning) anim.stop()
                setImageDrawable(null)
            }
        }
    }

    enum class LoaderState {
        Hidden,
        Shown,
        Dragged,
        Scrolled,
        Settling
    }

    /**
     * Decides whether this layout takes the gesture from its child. It intercepts a downward pull
     * past touch slop while Hidden, or an upward push past slop while Shown. Once Dragged or
     * Scrolled, it keeps intercepting every move.
     */
    private fun interceptTouch(event: MotionEvent): Boolean {
        val currentPointerId = activePointerId

        var handled: Boolean = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = event.getPointerId(event.actionIndex)
                val pointerIndex = event.findPointerIndex(activePointerId)
                if (pointerIndex >= 0) {
                    downY = event.getY(pointerIndex)
                } else {
                    activePointerId = currentPointerId
                }
                false
            }

            // While already dragging or scrolling, the gesture stays with this layout.
            MotionEvent.ACTION_MOVE -> {
                if (loaderState === LoaderState.Dragged || loaderState === LoaderState.Scrolled) {
                    true
                } else {
                    // On a move event actionIndex is 0, so this re-targets the first pointer in
                    // the event.
                    activePointerId = event.getPointerId(event.actionIndex)
                    val pointerIndex = event.findPointerIndex(activePointerId)
                    if (pointerIndex < 0) {
                        activePointerId = currentPointerId
                        return false
                    }

                    // Intercepts only when moving down by more than touchSlop, so taps and small
                    // jitters reach the content.
                    if (loaderState == LoaderState.Hidden) {
                        val pointerY = event.getY(pointerIndex)
                        val startY = downY ?: y
                        if (pointerY - startY > touchSlop) {
                            setLoaderState(LoaderState.Dragged)
                            return true
                        }
                    }

                    // From Shown, an upward move past slop starts pushing the indicator back up.
                    return loaderState == LoaderState.Shown && run {
                        val pointerY = event.getY(pointerIndex)
                        val startY = downY ?: y
                        if (pointerY - startY < -touchSlop) {
                            setLoaderState(LoaderState.Scrolled)
                            true
                        } else {
                            false
                        }
                    }
                }
            }

            MotionEvent.ACTION_POINTER_UP -> {
                onPointerUp(event)
                false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val pointerId = event.getPointerId(event.actionIndex)
                if (pointerId == activePointerId) {
                    activePointerId = -1
                    downY = null
                }
                false
            }

            else -> {
                false
            }
        }

        return handled
    }

    /**
     * When the active pointer lifts, tracking moves to the other one: index 1 if the lifted
     * pointer was at 0, otherwise index 0.
     */
    fun onPointerUp(event: MotionEvent) {
        val pointerIndex = event.actionIndex
        val pointerId = event.getPointerId(pointerIndex)
        if (pointerId == activePointerId) {
            val newPointerIndex = if (pointerIndex == 0) 1 else 0
            activePointerId = event.getPointerId(newPointerIndex)
        }
    }

    /** Respect LoaderState */
    private fun handleTouch(event: MotionEvent): Boolean {
        // Drives the indicator once this layout owns the gesture. DOWN and POINTER_DOWN pick the
        // active pointer; MOVE updates the pull or the shown position; UP and CANCEL hand off to
        // endDrag.
        val handled: Boolean

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = event.getPointerId(event.actionIndex)
                handled = true
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                val downIndex = event.actionIndex
                if (downIndex < 0) {
                    return false
                }
                val currentIndex = event.findPointerIndex(activePointerId)
                if (currentIndex < 0) {
                    return false
                }
                val pointerY = event.getY(currentIndex)
                // A new finger takes over, and the anchor is shifted by the gap between the two
                // fingers so the distance holds. With anchor 100, active finger at 300 and new
                // finger at 500, the anchor becomes 300 and the distance stays 200.
                activePointerId = event.getPointerId(downIndex)
                dragAnchorY?.let {
                    dragAnchorY = event.getY(downIndex) + it - pointerY
                }
                handled = true
            }

            // The first move also switches the resting state into its gesture state.
            MotionEvent.ACTION_MOVE -> {
                val state = when (loaderState) {
                    LoaderState.Hidden -> LoaderState.Dragged
                    LoaderState.Shown -> LoaderState.Scrolled
                    else -> null
                }

                if (state != null) {
                    setLoaderState(state)
                }

                val pointerIndex = event.findPointerIndex(activePointerId)
                if (pointerIndex < 0) {
                    return false
                }

                // ➜ Pull-to-refresh offset
                val y = event.getY(pointerIndex)
                // The anchor is set lazily on the first move that reaches this point.
                if (dragAnchorY == null) dragAnchorY = y

                val offset = dragAnchorY ?: y
                // If the finger goes above the anchor, the anchor follows it, so the pull restarts
                // from the highest point instead of going negative.
                if (loaderState == LoaderState.Dragged) {
                    if (y < offset) {
                        dragAnchorY = y
                    } else {
                        updateScrollProgress((y - offset).toFloat())
                    }
                }

                // ➜ Moving the shown indicator
                val prevY = lastY ?: y
                if (loaderState == LoaderState.Scrolled) {
                    val startOffset = currentOffset
                    if (startOffset > hiddenOffset || startOffset < shownOffset) {
                        // Moves the indicator by the finger's delta, clamped between hidden and
                        // shown. At offset 16, a move from 300 to 280 gives -4.
                        val deltaY = (prevY - y).toInt()
                        val newOffset = startOffset - deltaY
                        val clampedOffset = min(max(newOffset, hiddenOffset), shownOffset)
                        applyIndicatorOffset(clampedOffset, 1f)
                    }
                }

                lastY = y
                handled = true
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // Keep the anchor relative to the pointer that stays active
                val previousY = dragAnchorY?.let {
                    // The old pointer's Y is read before onPointerUp changes activePointerId,
                    // which is needed to rebase the anchor onto the remaining pointer.
                    val previousIndex = event.findPointerIndex(activePointerId)
                    if (previousIndex >= 0) event.getY(previousIndex) else null
                }

                onPointerUp(event)

                val anchor = dragAnchorY
                if (anchor != null && previousY != null) {
                    val newIndex = event.findPointerIndex(activePointerId)
                    if (newIndex >= 0) {
                        val newY = event.getY(newIndex)
                        dragAnchorY = newY + anchor - previousY
                    }
                }
                handled = true
            }

            // Returns false so the event also reaches super.onTouchEvent.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                endDrag(event)
                handled = false
            }

            else -> {
                handled = false
            }
        }

        return handled
    }

    /**
     * The children are measured only in resting states; during a gesture or animation they keep
     * their last sizes while they are moved by offsets.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val targetView = findContentView() ?: return

        if (loaderState != LoaderState.Hidden &&
            loaderState != LoaderState.Shown) {
            return
        }

        val availableWidth = measuredWidth - paddingLeft - paddingRight
        val availableHeight = measuredHeight - paddingTop - paddingBottom

        targetView.measure(
            MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.EXACTLY),
        )
        // The height is fixed to indicatorSize, and the width is left open so the image view can
        // size it from its drawable.
        indicator.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(indicatorSize, MeasureSpec.EXACTLY),
        )
    }

    /**
     * Rebuilds both positions from currentOffset and syncs the spinner with the resting state. The
     * content keeps its full padded height and is pushed down by the indicator's bottom plus
     * spacing, running past the bottom edge when shown.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount == 0) return
        // Recomputed here so any padding set since construction is reflected.
        shownOffset = spacing + paddingTop
        val targetTop = findContentView() ?: return
        if (loaderState == LoaderState.Hidden) {
            indicator.ensureSpinnerDrawable().let { spinner ->
                if (spinner.isRunning) {
                    spinner.stop()
                }
            }
        }
        if (loaderState == LoaderState.Shown) {
            indicator.ensureSpinnerDrawable().let { spinner ->
                if (!spinner.isRunning) {
                    spinner.start()
                }
            }
        }

        val width = measuredWidth
        val height = measuredHeight
        val indicatorWidth = indicator.measuredWidth
        val indicatorHeight = indicator.measuredHeight
        // Centres the indicator horizontally.
        val indicatorLeft = width / 2 - indicatorWidth / 2
        indicator.layout(
            /* left = */ indicatorLeft,
            /* top = */ currentOffset,
            /* right = */ indicatorLeft + indicatorWidth,
            /* bottom = */ currentOffset + indicatorHeight,
        )

        // When hidden, the indicator bottom is -spacing, so the content top equals paddingTop.
        targetTop.layout(
            /* left = */ paddingLeft,
            /* top = */ paddingTop + indicator.bottom + spacing,
            /* right = */ width - paddingRight,
            /* bottom = */ height - paddingBottom + indicator.bottom + spacing,
        )
    }

    /**
     * Keeps the shown position just below the top padding, matching onLayout.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        shownOffset = top + spacing
        super.setPadding(left, top, right, bottom)
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedChildHelper.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return nestedChildHelper.isNestedScrollingEnabled
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return nestedChildHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        nestedChildHelper.stopNestedScroll()
    }

    override fun hasNestedScrollingParent(): Boolean {
        return nestedChildHelper.hasNestedScrollingParent()
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return nestedChildHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow
        )
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean {
        return nestedChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedFling(
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return nestedChildHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return nestedChildHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun getNestedScrollAxes(): Int {
        return nestedParentHelper.nestedScrollAxes
    }

    /**
     * Returns true when the content can still scroll toward its top, not when it sits at its top.
     */
    fun isChildScrolledToTop(): Boolean {
        val targetView = findContentView()
        if (targetView != null) {
            return canViewsScrollUp(targetView)
        }
        return false
    }

    /**
     * Touch handling applies only with the content at its top, no settle animation running and no
     * nested scroll in progress.
     */
    fun canSurpriseSwipeScroll(): Boolean {
        return !isChildScrolledToTop() && loaderState != LoaderState.Settling && !nestedScrollActive
    }

    /**
     * When the custom logic declines, the default ViewGroup behaviour decides.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (canSurpriseSwipeScroll()) {
            val result = interceptTouch(ev)
            if (result) return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (canSurpriseSwipeScroll()) {
            val result = handleTouch(ev)
            if (result) return true
        }
        return super.onTouchEvent(ev)
    }

    /**
     * Keeps the indicator as the last child so it is drawn above the content.
     */
    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        indicator.bringToFront()
    }

    /**
     * Accepts only vertical nested scrolls, and only while enabled.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean{
        return isEnabled && (axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
        nestedParentHelper.onNestedScrollAccepted(child, target, axes)
        // Starts a nested scroll with this view's own parent so scroll can be passed up through
        // this view.
        startNestedScroll(axes and ViewCompat.SCROLL_AXIS_VERTICAL)
        pullDistance = 0f
        nestedScrollActive = true
    }

    /**
     * Settles any nested pull. Dragged is left only when settleFromPull was not called, and then
     * the state is chosen by whether the indicator sits at hiddenOffset.
     */
    override fun onStopNestedScroll(child: View) {
        nestedParentHelper.onStopNestedScroll(child)
        nestedScrollActive = false
        if (pullDistance > 0f) {
            settleFromPull(pullDistance)
            pullDistance = 0f
        }
        if (loaderState == LoaderState.Dragged) {
            setLoaderState(if (currentOffset == hiddenOffset) LoaderState.Hidden else LoaderState.Shown)
        }
        stopNestedScroll()
    }

    /** Respect LoaderState */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
        // Gives this view's parent the first chance at the leftover; offsetInWindow returns how
        // far this view moved, which is added back to the leftover.
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)

        var dyUnconsumed = dyUnconsumed
        dyUnconsumed += offsetInWindow[1]

        // Negative leftover means the child hit its top while the finger pulled down. For example,
        // a 30-pixel leftover of -30 adds 30 to pullDistance and moves the indicator.
        if ((loaderState == LoaderState.Hidden) || (loaderState == LoaderState.Dragged)) {
            if (dyUnconsumed < 0 && !isChildScrolledToTop()) {
                if (loaderState != LoaderState.Dragged) setLoaderState(LoaderState.Dragged)
                pullDistance += abs(dyUnconsumed).toFloat()
                updateScrollProgress(pullDistance)
            }
        }
    }

    /** Respect LoaderState */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        // This view's parent consumes first, and its share is added into consumed before this
        // layout takes its part.
        if (dispatchNestedPreScroll(
                dx - consumed[0],
                dy - consumed[1],
                consumedOffsetInWindow,
                null
            )
        ) {
            consumed[0] += consumedOffsetInWindow[0]
            consumed[1] += consumedOffsetInWindow[1]
        }

        // During the settle animation all vertical scroll is eaten so the content stays still.
        if (loaderState == LoaderState.Settling) {
            consumed[1] = dy
            return
        }

        if ((loaderState == LoaderState.Hidden) || (loaderState == LoaderState.Dragged)) {
            if (dy > 0 && pullDistance > 0f) {
                // Scrolling back up first uses up the pull. With pullDistance 50 and dy 80, 50 is
                // consumed and the child gets 30; with dy 20, the pull drops to 30 and all of dy
                // is consumed.
                if (dy > pullDistance) {
                    consumed[1] += pullDistance.toInt()
                    pullDistance = 0f
                } else {
                    pullDistance -= dy
                    consumed[1] = dy
                }
                updateScrollProgress(pullDistance)
            }
        }

        if (loaderState == LoaderState.Shown || loaderState == LoaderState.Scrolled) {
            // A downward scroll while the content can still scroll up is left to the content.
            if (dy <= 0 && isChildScrolledToTop()) return
            // Moves the shown indicator by the remaining dy, clamped between hidden and shown, and
            // consumes exactly the distance moved. At offset -40 with dy 30, it stops at -48 and
            // consumes 8.
            val start = currentOffset - (dy - consumed[1])
            val newOffSet = min(max(start, hiddenOffset), shownOffset)
            consumed[1] = currentOffset - newOffSet + consumed[1]
            applyIndicatorOffset(newOffset = newOffSet, scale = 1f)
        }
    }

    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        // Swallows flings during a drag, an indicator push or a settle, so the content does not
        // fling out from under the indicator.
        if (loaderState == LoaderState.Scrolled || loaderState == LoaderState.Dragged || loaderState == LoaderState.Settling) return true
        return dispatchNestedFling(velocityX, velocityY, consumed)
    }

    /** Respect LoaderState */
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        // Returning true here claims the fling before the child acts on it.
        if (loaderState == LoaderState.Settling || loaderState == LoaderState.Dragged || loaderState == LoaderState.Scrolled) return true
        return dispatchNestedPreFling(velocityX, velocityY)
    }
}
