/*
 * Provides the shared base for data-binding screens: it inflates the layout with DataBindingUtil,
 * gets a view model of the subclass's type argument from Koin, puts it into the layout, and
 * observes the view model's error, loading and navigation streams. Calls run in lifecycle order:
 * onAttach stores the activity, onCreateView creates the binding, onActivityCreated binds the view
 * model and starts observing, and onDestroyView unbinds. The ParentScope setting lets a screen
 * store its view model under an ancestor fragment so that several fragments can share one
 * instance.
 */
package com.quaralio.lite_android.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.common.ui.findParentFragment
import app.common.ui.findRootFragment
import app.dialog.confirm.NavigationDispatcher
import app.common.ui.observeFragmentLiveData
import app.common.ui.showMessage
import com.quaralio.lite_android.ui.LiteActivity
import com.quaralio.lite_android.ui.LiteViewModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.emptyParametersHolder
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass

@Suppress("MagicNumber")
abstract class BaseBindingFragment<VM : BaseViewModel>(
  @LayoutRes private val layoutId: Int,
) : Fragment(layoutId) {

  /**
   * Assigned in onCreateView, so reading it earlier throws; after onDestroyView it still holds the
   * unbound binding.
   */
  lateinit var binding: ViewDataBinding

  /**
   * Set in onAttach by casting the context, so the host must be a LiteActivity or onAttach throws
   * ClassCastException.
   */
  lateinit var baseActivity: LiteActivity

  /**
   * Resolved on first access, so parentScope and parameters overrides are read then. A
   * Parent scope stores the view model under the matching parent fragment, or the root one when no
   * class is given, and falls back to this fragment when none is found.
   */
  open val viewModel: VM by lazy {
    val koin = getKoin()
    val owner = when (val scope = parentScope) {
      is ParentScope.Parent -> {
        val parentClass = scope.parentClass
        (if (parentClass != null) findParentFragment(this@BaseBindingFragment, parentClass)
        else findRootFragment(this@BaseBindingFragment, true)) ?: this@BaseBindingFragment
      }
      else -> this@BaseBindingFragment
    }
    // The view model is stored under owner, so every fragment that resolves the same class with
    // the same owner gets the same instance.
    koin.getViewModel(owner, getViewModelClass(), parameters = parameters)
  }

  /**
   * Scoped to the activity, so every fragment in that activity sees one LiteViewModel.
   */
  val sharedViewModel: LiteViewModel by sharedViewModel()

  open val parentScope: ParentScope get() = ParentScope.NoParent

  sealed class ParentScope {
    data class Parent(val parentClass: Class<out Fragment>? = null) : ParentScope()
    object NoParent : ParentScope()
  }

  /**
   * Hook that runs after the binding has been unbound in onDestroyView.
   */
  protected open fun onViewUnbound() {}

  /**
   * Runs once for each view, from onActivityCreated; overrides that skip super lose the error,
   * loading and navigation handling.
   */
  protected open fun observeViewModel() {
    observeFragmentLiveData(viewModel.errorMessagesLiveData) { showMessage(this, it) }
    observeFragmentLiveData(viewModel.loadingLiveData) { onLoadingChanged(it) }
    observeFragmentLiveData(viewModel.navigationEventsLiveData) { navigationCommand ->
      NavigationDispatcher.navigate(
        requireActivity(),
        findNavController(),
        navigationCommand
      )
    }
    observeLiveData()
  }

  /** The screen's own observers, after the base ones. */
  protected open fun observeLiveData() {}

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // Passing false does not attach the view; the fragment manager adds the returned root to the
    // container itself.
    binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
    return binding.root
  }

  /**
   * Reads the first type argument of the direct superclass, so the concrete class must extend this
   * class directly with a concrete view model type, for example BaseBindingFragment<XViewModel>;
   * otherwise a cast throws.
   */
  @Suppress("UNCHECKED_CAST")
  protected fun getViewModelClass(): KClass<VM> =
    ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>)
        .kotlin

  protected open fun onLoadingChanged(isLoading: Boolean) {}

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Setting the view lifecycle owner lets LiveData in the layout update only while this view
    // exists.
    binding.lifecycleOwner = viewLifecycleOwner
    // 79 is the data binding id of the layout's view model variable
    binding.setVariable(79, viewModel)
    // Applies pending bindings now, so the first frame already shows the view model's values.
    binding.executePendingBindings()
    observeViewModel()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    baseActivity = context as LiteActivity
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding.unbind()
    onViewUnbound()
  }

  /**
   * Handed to Koin when the view model is first created; the default supplies no parameters.
   */
  protected open val parameters: ParametersDefinition get() = { emptyParametersHolder() }
}
