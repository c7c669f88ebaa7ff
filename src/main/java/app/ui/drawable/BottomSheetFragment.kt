/*
 * Base for bottom sheet dialogs that wraps the subclass's data-bound layout in a FrameLayout with
 * a rounded background and binds the view model. Once the view exists, it hands sizing to
 * BottomSheetShowListener, which runs when the dialog is shown. Subclasses override peekRatio,
 * isRoundedCorners and isFullHeight to shape the sheet.
 */
package app.ui.drawable

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBottomSheet
import com.quaralio.lite_android.base.BaseViewModel

abstract class BottomSheetFragment<VM : BaseViewModel> : BaseBottomSheet<VM>() {
  /**
   * Share of the available height; below 1 it fixes the sheet height to that fraction, and at 1 or
   * more isFullHeight decides the height instead.
   */
  open val peekRatio: Float = 1f
  val dimBehind = true
  protected val backgroundColor: Int = R.color.white
  open val isRoundedCorners = true
  open val isFullHeight = false

  override fun onCreateView(
      inflater: LayoutInflater,
      parent: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    return FrameLayout(inflater.context).apply {
      background = RoundedCornerDrawable(context, isRoundedCorners, backgroundColor)
      binding =
          DataBindingUtil.inflate<ViewDataBinding>(
              inflater,
              getLayoutId(),
              this,
              true).apply {
            // 79 is the binding variable id of the view model
            setVariable(79, viewModel)
            // Ties LiveData observation in the binding to the view lifecycle, so updates stop
            // after onDestroyView.
            lifecycleOwner = viewLifecycleOwner
          }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (view as? ViewGroup)?.let { contentView ->
        dialog?.setOnShowListener(BottomSheetShowListener(this, contentView))
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return BottomSheetDialog(requireContext(), R.style.LiteBottomSheetTheme).apply {
      if (!dimBehind) window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
  }

  override fun onViewUnbound() {}

  override fun onDestroyView() {
    super.onDestroyView()
    onViewUnbound()
  }

  companion object {
    internal fun findBottomSheet(fragment: BottomSheetFragment<*>): FrameLayout {
      // The non-null cast throws when there is no dialog or no design_bottom_sheet view, so call
      // this only once the dialog is showing, as onShow does.
      return fragment.dialog?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
    }
  }
}
