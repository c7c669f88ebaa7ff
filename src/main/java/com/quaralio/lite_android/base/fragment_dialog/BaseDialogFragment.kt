package com.quaralio.lite_android.base.fragment_dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.core.util.findFragmentByClass
import app.dialog.confirm.NavigationDispatcher
import app.navigation.core.base.CachedBaseFragment
import app.core.common.observeEvent
import app.core.util.observeNullable
import app.common.showToast
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.ui.LiteActivity
import java.lang.reflect.ParameterizedType
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.emptyParametersHolder

/**
 * A base dialog fragment for implementation of dialog fragments
 *
 * @property layoutId the layout resource id of this dialog fragment
 * @property viewModel a viewModel of type [VM], binds with layout in the [onActivityCreated] method
 * @property baseActivity the [LiteActivity] this dialog fragment is attached to
 * @property binding a binding variable of the layout
 */
abstract class BaseDialogFragment<VM : BaseViewModel>(private val layoutId: Int) : DialogFragment() {

    lateinit var baseActivity: LiteActivity
    lateinit var viewModel: VM
    lateinit var binding: ViewDataBinding

    /**
     * The fragment whose scope holds the view model: for [BaseBindingFragment.ParentScope.Parent] the
     * nearest parent of the given class, or without a class the nearest parent that is not a
     * [NavHostFragment]; for any other value this fragment itself
     * */
    open val hostType: BaseBindingFragment.ParentScope
        get() = BaseBindingFragment.ParentScope.Parent()

    /**
     * Provides the parameters passed when the view model is created
     */
    open val parameters: (() -> DefinitionParameters) get() = { emptyParametersHolder() }

    /**
     * For Parent without a class, requireParentFragment throws when no parent fragment exists,
     * including when climbing past a nav host at the top.
     */
    private fun findScopeByHost(fragment: Fragment) : Fragment {
        val hostType = hostType
        return if (hostType is BaseBindingFragment.ParentScope.Parent) {
            val parentClass = hostType.parentClass
            if (parentClass == null) {
                // Skip parents that are nav hosts
                var f: Fragment = fragment.requireParentFragment()
                // Climbs until the first parent that is not a NavHostFragment.
                while (f is NavHostFragment)
                    f = f.requireParentFragment()
                f
            } else {
                fragment.findFragmentByClass(parentClass)
            }
        } else {
            fragment
        }
    }

    open fun onDialogDestroyed() { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupDialogStyle()
        // Keeps an already assigned view model instead of resolving it a second time.
        if (!::viewModel.isInitialized) {
            val koin = getKoin()
            val resolvedHostType = findScopeByHost(this)
            // Reads VM from the direct superclass's type argument. The concrete class must extend
            // BaseDialogFragment with a concrete view model type, or this cast throws.
            val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>

            // Scoped to the resolved fragment, so dialogs sharing that host receive the same view
            // model instance.
            viewModel = koin.getViewModel(resolvedHostType, type.kotlin, parameters = parameters)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Dialog is null when this fragment is shown embedded rather than as a dialog, and then no
        // background is set.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.lite_bg_dialog_rounded)
        // Not attached to the container, because the dialog or container attaches the returned
        // root itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.apply {
            // The view lifecycle stops bound LiveData updates once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            // binding variable id of the view model
            setVariable(79, viewModel)
            executePendingBindings()
        }

        observeEvent(viewModel.errorMessagesLiveData) { showToast(it) }
        observeEvent(
            viewModel.navigationEventsLiveData
        ) { navCommand ->
            NavigationDispatcher.navigate(requireActivity(), findNavController(), navCommand)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dismisses whenever the navigator's cache emits. If the navigator is not a
        // CachedBaseFragment, null is passed instead of a LiveData.
        observeNullable((viewModel.navigator as? CachedBaseFragment)?.cache) {
            dismiss()
        }
        observeEvent(
            viewModel.navigationEventsLiveData
        ) { navCommand ->
            NavigationDispatcher.navigate(requireActivity(), findNavController(), navCommand)
        }
    }

    /**For setting dialog style */
    open fun setupDialogStyle() {
        // Subclasses override this to change the theme; it runs in onCreate before the dialog
        // exists.
        this.setStyle(
            STYLE_NORMAL,
            R.style.ThemeOverlay_AppCompat_Dialog_Alert
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when attached to any activity other than LiteActivity.
        baseActivity = context as LiteActivity
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Binding is unbound before onDialogDestroyed, so overrides must not rely on bound views
        // updating.
        binding.unbind()
        onDialogDestroyed()
    }
}
