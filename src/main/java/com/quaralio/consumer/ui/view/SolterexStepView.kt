/*
 * A step pager with back and forward buttons whose enabled state follows a StepState with a
 * 1-based current element. A click goes through StepClickListener, which builds the neighbouring
 * state and passes it to listener; the view does not update itself, so its owner must call
 * setState with that state.
 */
package com.quaralio.consumer.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.dpToPx
import app.media.setPadding
import app.ui.widgets.StepState
import com.quaralio.R
import kotlinx.android.synthetic.main.view_solterex_step.view.*

class SolterexStepView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {
    // A click before the first setState throws, because StepClickListener reads this lateinit
    // field.
    internal lateinit var state: StepState
    internal var listener: ((StepState) -> Unit)? = null

    init {
        inflate(context, R.layout.view_solterex_step, this)
        setPadding(dpToPx(24f))
        // Both buttons stay disabled until setState is called.
        stepBackBtn.isEnabled = false
        stepForwardkBtn.isEnabled = false
        stepBackBtn.setOnClickListener(StepClickListener(StepClickListener.BACK, this))
        stepForwardkBtn.setOnClickListener(StepClickListener(StepClickListener.FORWARD, this))
    }

    fun setState(state: StepState) {
        this.state = state
        // With 3 elements, current 3 enables back only, 2 enables both, 1 forward only; a total of
        // 0 or an out-of-range current matches no branch and leaves the buttons unchanged.
        if (state.totalElements == 1) {
            stepBackBtn.isEnabled = false
            stepForwardkBtn.isEnabled = false
        } else if (state.totalElements > 1 && state.currentElement == state.totalElements) {
            stepBackBtn.isEnabled = true
            stepForwardkBtn.isEnabled = false
        } else if (state.totalElements > 1 && state.currentElement < state.totalElements && state.currentElement > 1) {
            stepBackBtn.isEnabled = true
            stepForwardkBtn.isEnabled = true
        } else if (state.totalElements > 1 && state.currentElement < state.totalElements && state.currentElement == 1) {
            stepBackBtn.isEnabled = false
            stepForwardkBtn.isEnabled = true
        }
    }

    fun setListener(stepListener: (StepState) -> Unit) {
        listener = stepListener
    }
}
