package app.common.adapter

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quaralio.R

/**
 * Bottom Sheet fragment base class providing the default state and view creation
 * for bottom sheets.
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Layout inflated into the bottom sheet container.
     * @see onCreateView
     */
    abstract fun getLayoutResId(): Int

    /**
     * Height ratio of the bottom sheet
     */
    open fun getHeightRatio() = 1f

    /**
     * Dim the background behind the bottom sheet
     */
    open fun isDimBackground() = true

    /**
     * Background color of the bottom sheet
     */
    @ColorRes
    open fun getBackgroundColor() = R.color.white

    /**
     * Make background corners rounded.
     */
    open fun isRoundedBackground() = true

    /**
     * Match height of the bottom sheet to parent
     */
    open fun isMatchParentHeight() = false

    /**
     * @return true to skip default background and use the custom drawable background
     * provided by the layout
     */
    open fun shouldSkipBackground() = false

    /**
     * Use the resizable bottom sheet theme for the dialog.
     */
    open fun useResizeTheme() = false

    /**
     * Called after the view has been destroyed
     */
    open fun onDestroyContent() {}

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val bottomSheet = FrameLayout(context).apply {
            // A null background lets the inflated layout's own drawable show through.
            background = if (shouldSkipBackground()) null else RoundedTopDrawable(context, isRoundedBackground(), getBackgroundColor())
            // Inflated into the FrameLayout so the layout root's params are resolved against it.
            inflater.inflate(getLayoutResId(), this, true)
        }

        return bottomSheet
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only the dim flag is changed after construction. Every other look comes from the chosen
        // theme.
        return BottomSheetDialog(requireContext(), if (useResizeTheme()) R.style.BottomSheetThemeResize else R.style.BottomSheetTheme)
            .apply { if (!isDimBackground()) window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND) }
    }

    /**
     * Sizes the bottom sheet once its dialog is shown.
     *
     * Height ratio < 1:  update to ratio
     * Match Parent Height: update to match parent
     * Otherwise: wrap content
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The show listener is set here, before the dialog is first shown, so it fires on that
        // first show. A root that is not a ViewGroup gets no sizing.
        super.onViewCreated(view, savedInstanceState)

        (view as? ViewGroup)?.let { v ->
            dialog
                ?.setOnShowListener(
                    BottomSheetShowListener(
                        this,
                        v
                    )
                )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called after the base teardown, which keeps the documented order for onDestroyContent.
        onDestroyContent()
    }

    /**
     * Get root view of the bottom sheet.
     * Throws if the dialog has no bottom sheet view yet.
     *
     * @return Root view
     */
    fun findBottomSheet(): FrameLayout {
        // A null dialog or a missing sheet view fails the cast with an exception instead of
        // returning null.
        return dialog?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
    }
}
