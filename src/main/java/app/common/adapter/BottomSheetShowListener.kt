/*
 * Sizes a bottom sheet when its dialog is shown, working on the fragment's bottom sheet frame,
 * which must already exist since findBottomSheet casts the lookup. A global layout listener sets
 * the frame's layout height once it has a nonzero measure. BottomSheetBehavior's peek height is
 * set in one of two ways. With match-parent height it is the height ratio times the parent's
 * height. Otherwise it is the content view's current height, and a layout change listener
 * re-applies that height on every later layout.
 */
package app.common.adapter

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetShowListener(
    private val fragment: BaseBottomSheetFragment,
    private val sheetView: View
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        val bottomSheet = fragment.findBottomSheet()
        bottomSheet.viewTreeObserver.addOnGlobalLayoutListener(
            BottomSheetGlobalLayoutListener(bottomSheet, this)
        )

        BottomSheetBehavior.from(fragment.findBottomSheet()).apply {
            if (fragment.isMatchParentHeight()) {
                val parentHeight =
                    (fragment.findBottomSheet().parent as? ViewGroup)?.height?.toFloat()
                        ?: 0f

                // Example: ratio 0.8 and a parent 2000 px high give a peek of 1600. If the parent
                // is not a ViewGroup its height counts as 0, so the peek becomes 0.
                setPeekHeight((fragment.getHeightRatio() * parentHeight).toInt())
            } else {
                setPeekHeight(sheetView.height)

                // The peek set just above uses the height at show time; this listener keeps it
                // equal to the content height after later layouts.
                sheetView.addOnLayoutChangeListener(
                    BottomSheetLayoutChangeListener(this)
                )
            }
        }
    }

    /**
     * Sets the layout height once the bottom sheet has been measured
     */
    class BottomSheetGlobalLayoutListener(
        private val view: View,
        private val showListener: BottomSheetShowListener
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Runs only once the sheet has a nonzero measure, then removes itself, so the height
            // is applied a single time.
            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                view.apply {
                    viewTreeObserver.removeOnGlobalLayoutListener(this@BottomSheetGlobalLayoutListener)
                    layoutParams = layoutParams.apply {
                        height = when {
                            // A ratio below 1 wins over match-parent. It scales the sheet's bottom
                            // edge in its parent, not its own height; e.g. ratio 0.5 with bottom
                            // 1800 gives 900.
                            showListener.fragment.getHeightRatio() < 1 -> (bottom * showListener.fragment.getHeightRatio()).toInt()
                            showListener.fragment.isMatchParentHeight() -> ViewGroup.LayoutParams.MATCH_PARENT
                            else -> ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates the bottom sheet behavior with the layout height when it changes
     */
    class BottomSheetLayoutChangeListener(
        private val behavior: BottomSheetBehavior<*>
    ) : View.OnLayoutChangeListener {

        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            behavior.setPeekHeight(view.height)
        }
    }
}
