/*
 * Draws a goal's fulfillments as a horizontal row of overlapping icons, one ImageView per
 * fulfillment status. The icon size is read once from styled attributes at construction. setGoal
 * rebuilds all children on each call, and then sets each child's drawable through getStatusIcon.
 */
package com.quaralio.lite_android.ui.goals.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import app.StyleableIds
import app.animation.AnimationFactory
import app.animation.GoalsProgressAnimationInfo
import app.goal.model.Goal
import com.quaralio.R
import com.quaralio.lite_android.io.enums.GoalStatus

class GoalsProgressView constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0, 0) {

    private companion object {
        const val initialIndex = 0
    }

    var iconSize = LayoutParams.WRAP_CONTENT
    val progressAnimation: AnimationDrawable = AnimationFactory.createAnimation(context, GoalsProgressAnimationInfo(), false)

    init {
        orientation = HORIZONTAL

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, StyleableIds.spinnerAttrs, 0, 0)
            try {
                // Index 0 is the first entry of StyleableIds.spinnerAttrs. Without that attribute,
                // or with null attrs, the icons stay WRAP_CONTENT.
                iconSize = a.getDimensionPixelOffset(0, LayoutParams.WRAP_CONTENT)
            } finally {
                a.recycle()
            }
        }
    }

    fun setGoal(goal:Goal) {
        val statuses = goal.fulfillments.map { it.status }
        val nodeNum = statuses.size
        val isStrategic = goal.strategic
        // Clearing first makes repeated calls replace the row instead of appending to it.
        this.removeAllViews()
        for (i in 0 until nodeNum) {
            val iconView = ImageView(this.context)
            val iconLayoutParams = LayoutParams(iconSize, iconSize)
            // Negative start margin makes the icons overlap; strategic goals overlap more after the first icon
            val marginProportion = if (isStrategic && i!=initialIndex) 2f else 2.8f
            // With iconSize 100 px, the first icon gets -(100/2.8).toInt() = -35 and later
            // strategic icons get -50. With WRAP_CONTENT (-2), the result truncates to 0, so there
            // is no overlap.
            val margin = -(iconSize / marginProportion).toInt()
            iconLayoutParams.marginStart = margin
            this.addView(iconView, iconLayoutParams)
        }
        for (i in statuses.withIndex()){
            // Children are matched to statuses by index, and any child that is not an ImageView is
            // skipped.
            val iv = this.getChildAt(i.index) as? ImageView ?: continue
            iv.setImageResource(getStatusIcon(i.value))
        }
    }

    /**
     * The when covers every GoalStatus value, so a new status needs a branch here.
     */
    fun getStatusIcon(status: GoalStatus): Int {
        return when (status) {
            GoalStatus.MISSED ->  R.drawable.lite_ic_goals_progress_animation_0
            GoalStatus.PARTIALLY_DONE -> R.drawable.lite_ic_goals_progress_animation_1
            GoalStatus.DONE -> R.drawable.lite_ic_goals_progress_animation_36
        }
    }
}
