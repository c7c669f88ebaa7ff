/*
 * Provides the shared base for bottom sheet dialogs that use data binding. onCreate sets the
 * dialog style and gets the view model from Koin, unless one was assigned earlier; onCreateView
 * inflates the layout and binds that view model; onActivityCreated starts observing navigation and
 * error events. The dialog is a private subclass that opens fully expanded, skips the collapsed
 * state and can ignore back presses. When the dialog is shown, a listener passes Material's sheet
 * container and its behavior to configureBottomSheet, so subclasses can restyle the sheet.
 */
package com.quaralio.lite_android.base

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import app.common.ui.findParentFragment
import app.common.ui.findRootFragment
import app.dialog.confirm.NavigationDispatcher
import app.core.common.observeLiveData
import app.common.ui.showMessage
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quaralio.R
import com.quaralio.lite_android.ui.LiteActivity
import com.quaralio.lite_android.ui.LiteViewModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.emptyParametersHolder
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass

@Suppress("TooManyFunctions", "MagicNumber")
abstract class BaseBottomSheet<VM : BaseViewModel> : BottomSheetDialogFragment() {
  /**
   * Assigned in onCreateView from getLayoutId and unbound in onDestroyView.
   */
  lateinit var binding: ViewDataBinding

  /**
   * Set in onAttach by casting the context, so the host must be a LiteActivity.
   */
  lateinit var baseActivity: LiteActivity

  /**
   * Set in onCreate or assigned before it; reading it earlier throws.
   */
  lateinit var viewModel: VM

  /**
   * Scoped to the activity, so it is the same instance the screens in that activity use.
   */
  val sharedViewModel: LiteViewModel by sharedViewModel()

  protected open fun onViewUnbound() {}

  /** The sheet's dialog style; by default a sheet whose layout draws its own background. */
  protected open fun getThemeResId(): Int = R.style.LiteTransparentBottomSheet

  /**
   * Inflated again each time onCreateView runs.
   */
  @LayoutRes
  abstract fun getLayoutId(): Int

  /**
   * Handed to Koin only when onCreate has to create the view model.
   */
  open val parameters: ParametersDefinition get() = { emptyParametersHolder() }

  /**
   * Uses the first type argument of the concrete class's direct superclass, so a subclass of
   * BaseHostBottomSheet<XViewModel> also resolves XViewModel; a non-generic direct superclass
   * makes the cast throw.
   */
  @Suppress("UNCHECKED_CAST")
  fun getViewModelClass(): KClass<VM> = ((javaClass.genericSuperclass as ParameterizedType)
      .actualTypeArguments[0] as Class<VM>)
      .kotlin

  /**
   * Reuses the fragment's scope type and is read only once, in onCreate.
   */
  open val parentScope: BaseBindingFragment.ParentScope get() = BaseBindingFragment.ParentScope.NoParent

  override fun onAttach(context: Context) {
    super.onAttach(context)
    baseActivity = context as LiteActivity
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Runs after onCreateView, when viewLifecycleOwner and the binding are available.
    observeViewModel()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setStyle has to run before the dialog is built, and onCreate always runs before
    // onCreateDialog.
    setStyle(
      DialogFragment.STYLE_NORMAL,
      getThemeResId()
    )
    // A view model assigned before onCreate is kept; only otherwise is one resolved
    // from Koin, using the same owner rules as BaseBindingFragment.
    if (!::viewModel.isInitialized) {
      val koin = getKoin()
      val owner = when (val scope = parentScope) {
        is BaseBindingFragment.ParentScope.Parent -> {
          val parentClass = scope.parentClass
          (if (parentClass != null) findParentFragment(this, parentClass)
          else findRootFragment(this, true)) ?: this
        }
        else -> this
      }
      viewModel = koin.getViewModel(owner, getViewModelClass(), parameters = parameters)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // viewModel is already set here because onCreate runs before onCreateView.
    binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
    // 79 is the data binding id of the layout's view model variable
    binding.setVariable(79, viewModel)
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }

  @SuppressLint("PrivateResource")
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // theme returns the style set in onCreate, by default getThemeResId.
    val dialog = SheetDialog(requireContext(), theme)
    // With skipCollapsed, dragging down hides the sheet instead of leaving it at peek height.
    dialog.behavior.skipCollapsed = true
    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

    // The sheet container is looked up on show, when the dialog content has been set up.
    dialog.setOnShowListener(
      SheetShowListener(
        dialog,
        this
      )
    )
    return dialog
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding.unbind()
    onViewUnbound()
  }

  /**
   * Return true to make back presses do nothing; only SheetDialog.onBackPressed checks this.
   */
  protected open fun isBackDismissBlocked(): Boolean = false

  /**
   * Looks up Material's sheet container and passes it, with its behavior, to the owning sheet's
   * configureBottomSheet.
   */
  private class SheetShowListener(
    private val dialog: BottomSheetDialog,
    private val sheet: BaseBottomSheet<*>
  ) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
      // The cast throws if the dialog layout has no design_bottom_sheet view.
      val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
      val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
      sheet.configureBottomSheet(bottomSheet, bottomSheetBehavior)
    }
  }

  /**
   * By default it clears the container's background, so the layout's own background shows, and
   * opens the sheet fully again.
   */
  protected open fun configureBottomSheet(
    bottomSheet: FrameLayout,
    bottomSheetBehavior: BottomSheetBehavior<FrameLayout>,
  ) {
    // configures ui of bottomSheet:
    bottomSheet.setBackgroundResource(android.R.color.transparent)
    // set initial state of bottomSheetBehaviour:
    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
  }

  /**
   * Declared inner so that it can call isBackDismissBlocked on its sheet.
   */
  private inner class SheetDialog(
    context: Context,
    theme: Int,
  ) : BottomSheetDialog(context, theme) {
    override fun onBackPressed() {
      if (!isBackDismissBlocked())
        super.onBackPressed()
    }
  }

  /**
   * Navigation uses this sheet's own NavController; unlike the fragment base, no loading observer
   * is added.
   */
  protected open fun observeViewModel() {
    observeLiveData(viewModel.navigationEventsLiveData) { navigationCommand ->
      NavigationDispatcher.navigate(
        requireActivity(),
        findNavController(),
        navigationCommand
      )
    }
    observeLiveData(viewModel.errorMessagesLiveData) { showMessage(this, it) }
  }
}
