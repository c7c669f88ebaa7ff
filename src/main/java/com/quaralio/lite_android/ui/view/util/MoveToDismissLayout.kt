/*
 * Drags the single child of a FrameLayout along one axis, then either springs it back or dismisses
 * it. Touches reach onInterceptTouchEvent first, which takes over a move only when it follows the
 * chosen axis. onTouchEvent then moves the child by its distance from the first touch, reports
 * progress and state, and on release chooses between returning and dismissing. dragState carries
 * the touch points, the offset and the last per-event step between those calls, and moveState
 * changes are reported through posted callbacks. XML attributes read at construction set the axis,
 * dismiss range, step threshold and whether the return animation plays on dismiss.
 */
package com.quaralio.lite_android.ui.view.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import app.StyleableIds
import com.quaralio.R
import app.ui.dismiss.DismissRunnable
import app.ui.dismiss.MoveToDismissAnimatorListener
import app.ui.dismiss.MoveToDismissUpdateListener
import kotlin.math.abs

class MoveToDismissLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0, 0) {
    /**
     * STABLE is the start value; the code here sets MOVING on each drag move and RETURNING when
     * the return animation starts.
     */
    enum class MoveState {
        STABLE,
        MOVING,
        RETURNING,
    }

    enum class Direction {
        UpDown,
        LeftRight,
    }

    /**
     * delta is the child's offset from firstTouch along the axis; moveVelocity is the pixel change
     * between the last two move events, not a speed over time.
     */
    data class State(
        val lastInterceptTouch: PointF? = null,
        val firstTouch: PointF? = null,
        val lastTouch: PointF? = null,
        val delta: Float = 0f,
        val moveVelocity: Float = 0f,
    )

    var onMoveProgressCallback: ((Float) -> Unit)? = null

    var onMoveStateChangeCallback: ((MoveState) -> Unit)? = null
        set(value) {
            field = value
            // The new callback gets the current state at once, posted to run after the current
            // message; it reads moveState when it runs.
            post { value?.invoke(moveState) }
        }

    var onDismissCallback: (() -> Unit)? = null

    var direction: Direction = Direction.UpDown

    /**
     * Fraction of half the view's size along the axis that the drag must pass to dismiss.
     */
    var dismissRangePercent: Float = 0.5f

    /**
     * Minimum pixel change in a single move event that dismisses regardless of distance.
     */
    var dismissVelocity = 50f

    var playReturnAnimationOnDismiss: Boolean = true

    @JvmField
    var dragState: State = State()

    private var moveState = MoveState.STABLE

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                StyleableIds.bottomSheetAttrs,
                0,
                0,
            )
            try {
                // Index 0 holds the Direction ordinal; an out-of-range value keeps UpDown.
                val index = typedArray.getInt(0, direction.ordinal)
                val directions = Direction.values()
                if (index in directions.indices) {
                    direction = directions[index]
                }
                dismissVelocity = typedArray.getFloat(2, 50f)
                dismissRangePercent = typedArray.getFloat(1, 0.5f)
                playReturnAnimationOnDismiss = typedArray.getBoolean(3, true)
            } finally {
                // Recycling in finally returns the TypedArray even if a read throws.
                typedArray.recycle()
            }
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        event?.run {
            val shouldDrag = when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // The down point is kept so a later move can be compared with it; returning
                    // false leaves the gesture with the child for now.
                    dragState = dragState.copy(lastInterceptTouch = PointF(x, y))
                    false
                }
                MotionEvent.ACTION_CANCEL -> {
                    dragState = dragState.copy(lastInterceptTouch = null)
                    false
                }

                MotionEvent.ACTION_MOVE
                -> dragState.lastInterceptTouch?.let { touch ->
                    // Intercept only when the gesture follows the dismiss axis
                    val isAppropriate = when (direction) {
                        // The comparison is strict, so a perfectly diagonal move such as dx 10 and
                        // dy 10 is not intercepted.
                        Direction.UpDown -> abs(touch.x - x) < abs(touch.y - y)
                        Direction.LeftRight -> abs(touch.x - x) > abs(touch.y - y)
                    }
                    isAppropriate
                } ?: false

                else -> false
            }
            if (shouldDrag) {
                // Once this returns true, the rest of the gesture goes to onTouchEvent, which then
                // sees no ACTION_DOWN.
                return true
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.run {
            val ret = when (event.actionMasked) {
                MotionEvent.ACTION_DOWN
                -> {
                    // This only handles the event when a child exists; with no child, the event
                    // falls to the FrameLayout default.
                    getChildAt(0)?.run {
                        dragState = dragState.copy(
                            firstTouch = PointF(event.x, event.y),
                            lastTouch = null,
                        )
                        true
                    } ?: false
                }

                MotionEvent.ACTION_MOVE
                -> {
                    getChildAt(0)?.run {
                        dragState.firstTouch?.let { firstTouch ->
                            val prevTouch = dragState.lastTouch ?: firstTouch
                            val currentTouch = PointF(event.x, event.y)
                            when (direction) {
                                Direction.LeftRight -> {
                                    val delta = currentTouch.x - firstTouch.x
                                    translationX = delta
                                    translationY = 0f
                                    dragState = dragState.copy(
                                        delta = delta,
                                        moveVelocity = currentTouch.x - prevTouch.x,
                                    )
                                    // Progress is the offset over half the width, using integer
                                    // division: width 1000 and delta -250 give 0.5, and values
                                    // above 1 are possible.
                                    val progress = abs(delta / (this@MoveToDismissLayout.width / 2))
                                    onMoveProgressCallback?.invoke(progress)
                                }
                                Direction.UpDown -> {
                                    val delta = currentTouch.y - firstTouch.y
                                    translationX = 0f
                                    translationY = delta
                                    dragState = dragState.copy(
                                        delta = delta,
                                        moveVelocity = currentTouch.y - prevTouch.y,
                                    )
                                    val progress = abs(delta / (this@MoveToDismissLayout.height / 2))
                                    onMoveProgressCallback?.invoke(progress)
                                }
                            }
                            setMoveState(MoveState.MOVING)
                            dragState = dragState.copy(lastTouch = currentTouch)
                            true
                        } ?: run {
                            dragState = dragState.copy(firstTouch = PointF(event.x, event.y))
                            true
                        }
                    } ?: false
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL
                -> getChildAt(0)?.run {
                    // Example: height 1000 and range 0.5 give a limit of 1000 / 2 * 0.5 = 250 px,
                    // so a release at delta 300 dismisses, as does a last move step over 50 px in
                    // either direction.
                    val needToDismiss = abs(dragState.moveVelocity) > dismissVelocity ||
                        abs(dragState.delta) >
                        getDirectionSize() / 2 * dismissRangePercent
                    // Without dismissal the child always animates back; on dismissal it animates
                    // back only when playReturnAnimationOnDismiss is true, and otherwise stays
                    // where it was dragged.
                    if (!needToDismiss || playReturnAnimationOnDismiss) {
                        setMoveState(MoveState.RETURNING)
                        animate()
                            .translationX(0f)
                            .translationY(0f)
                            .setInterpolator(DecelerateInterpolator())
                            .setListener(
                                MoveToDismissAnimatorListener(this@MoveToDismissLayout),
                            )
                            .setUpdateListener(
                                MoveToDismissUpdateListener(this@MoveToDismissLayout),
                            )
                            .start()
                    }
                    // delta is kept; only the touch points and step are cleared for the next
                    // gesture.
                    dragState = dragState.copy(
                        firstTouch = null,
                        lastTouch = null,
                        moveVelocity = 0f,
                    )
                    if (needToDismiss) {
                        // Dismissal is posted, so it runs after this touch event and after any
                        // return animation has started.
                        this@MoveToDismissLayout.post(
                            DismissRunnable(
                                this@MoveToDismissLayout,
                            ),
                        )
                    }
                    true
                } ?: false
                else -> false
            }
            if (ret) {
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    fun setMoveState(value: MoveState) {
        // Repeated MOVING events call back only once per change; the posted lambda reads moveState
        // when it runs, so rapid changes may report the latest state.
        if (moveState != value) {
            moveState = value
            post { onMoveStateChangeCallback?.invoke(moveState) }
        }
    }

    fun getDirectionSize() = when (direction) {
        Direction.LeftRight -> width
        Direction.UpDown -> height
    }

    /**
     * Callbacks are cleared on detach, so state callbacks posted by setMoveState that run later
     * find null and do nothing.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onMoveProgressCallback = null
        onMoveStateChangeCallback = null
        onDismissCallback = null
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Only child 0 is moved, so a second child is rejected at layout time.
        if (childCount > 1) throw IllegalStateException("MoveToDismissLayout can host only one view!")
        return super.onLayout(changed, left, top, right, bottom)
    }
}
