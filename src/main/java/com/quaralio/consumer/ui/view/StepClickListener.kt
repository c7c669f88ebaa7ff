/*
 * Turns a back or forward click on a SolterexStepView into a StepState with the same total and the
 * current element one lower or higher, and hands it to the view's listener.
 */
package com.quaralio.consumer.ui.view

import android.view.View
import app.ui.widgets.StepState

/**
 * `target` must be a SolterexStepView; the cast in onClick throws for anything else.
 */
class StepClickListener(val kind: Int, val target: Any): View.OnClickListener {
    companion object {
        const val BACK = 0
        const val FORWARD = 1
    }

    override fun onClick(view: View) {
        val v = target as SolterexStepView
        v.listener?.invoke(v.state.run {
            StepState(
                totalElements,
                if (kind == BACK) {
                    currentElement - 1
                } else {
                    currentElement + 1
                }
            )
        })
    }
}
