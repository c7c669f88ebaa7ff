package com.quaralio.consumer.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * The sheet behaviour SurpriseSentView looks up on its root: the sheet hangs from the top edge, shown
 * in state 3 (expanded) and slid up out of sight in state 5 (hidden), the bottom sheet's numbers.
 */
class TopSheetBehavior<V : View>(context: Context, attrs: AttributeSet?) : CoordinatorLayout.Behavior<V>(context, attrs) {

    private var sheet: V? = null

    var state = 5
        set(value) {
            field = value
            sheet?.animate()?.translationY(offset(sheet!!))
        }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        parent.onLayoutChild(child, layoutDirection)
        sheet = child
        child.translationY = offset(child)
        return true
    }

    private fun offset(child: V) = if (state == 3) 0f else -child.bottom.toFloat()
}
