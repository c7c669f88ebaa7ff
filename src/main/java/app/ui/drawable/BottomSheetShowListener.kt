/*
 * When the dialog is shown, sizes the Material bottom sheet container and sets its collapsed peek
 * height from the fragment's settings.
 */
package app.ui.drawable

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetShowListener(
    private val fragment: BottomSheetFragment<*>,
    private val contentView: ViewGroup
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val bottomSheet = BottomSheetFragment.findBottomSheet(fragment)
        val observer = bottomSheet.viewTreeObserver
        // Sizing waits for the first layout with non-zero dimensions, since bottom is 0 before
        // that, and then removes itself so the height is set once.
        observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (bottomSheet.measuredWidth > 0 && bottomSheet.measuredHeight > 0) {
                    bottomSheet.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    bottomSheet.layoutParams =
                        bottomSheet.layoutParams.apply {
                            // For example, peekRatio 0.5 and a sheet bottom of 1600 px give a
                            // height of 800 px.
                            height = if (fragment.peekRatio < 1f) {
                                (bottomSheet.bottom * fragment.peekRatio).toInt()
                            } else {
                                if (fragment.isFullHeight) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
                            }
                        }
                }
            }
        })
        val behavior = BottomSheetBehavior.from(bottomSheet)
        if (fragment.isFullHeight) {
            behavior.apply {
                // Peek height is the parent's height times peekRatio, e.g. 2000 px × 1.0 = 2000;
                // with no ViewGroup parent it falls back to 0.
                peekHeight =
                    ((bottomSheet.parent as? ViewGroup)?.height?.times(fragment.peekRatio))?.toInt()
                        ?: 0
            }
        } else {
            behavior.apply {
                peekHeight = contentView.height
                // The peek height follows the content height on every relayout, so a growing
                // layout stays fully visible when collapsed.
                contentView.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
                    peekHeight = view.height
                }
            }
        }
    }
}
