/*
 * Hosts an inner navigation graph and mirrors its current destination into two view models. In
 * onViewCreated it registers lifecycle callbacks on the child fragment manager, and in
 * onDestroyView it unregisters them. While registered, each direct NavHostFragment child gets the
 * destination listener when it starts and loses it when it stops. Commands from the view model's
 * UI event stream are sent to the nav controller of navHostFragment.
 */
package com.quaralio.lite_android.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.dialog.confirm.NavigationCommand
import app.dialog.confirm.NavigationDispatcher
import app.BindingAdapters.observe

/**
 * A base [BaseBindingFragment] for hosting inner nav graphs
 */
abstract class BaseHostFragment<VM : BaseViewModel>
    (layoutId: Int)
    : BaseBindingFragment<VM>(layoutId) {

    /**
     * Returning null makes navigate drop every command.
     */
    abstract val navHostFragment: Fragment?

    override fun onViewUnbound() {}

    private val destinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        viewModel.currentDestinationLiveData.postValue(destination)
        // By default this is sharedViewModel, so the activity's model also learns each inner
        // destination.
        childViewModel.currentDestinationLiveData.postValue(destination)
    }

    /** The view model that also learns the inner graph's destination: the activity's. */
    protected open val childViewModel: BaseViewModel
        get() = sharedViewModel

    /**
     * Pairing add on start with remove on stop means only started nav hosts report destinations.
     */
    private val fragmentCallbacks = object: FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            if(f is NavHostFragment) {
                f.navController.addOnDestinationChangedListener(destinationListener)
            }
        }

        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
            if(f is NavHostFragment) {
                f.navController.removeOnDestinationChangedListener(destinationListener)
            }
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        observe(viewModel.uiEventsLiveData, ::navigate)
    }

    fun navigate(navigationCommand: NavigationCommand){
        // With no host fragment the command is ignored.
        val navController = navHostFragment?.let(NavHostFragment::findNavController) ?: return
        NavigationDispatcher.navigate(requireActivity(), navController, navigationCommand)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here stops a second registration in the next onViewCreated from doubling
        // the callbacks.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
        onViewUnbound()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing false tracks only direct children, not nav hosts nested deeper.
        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, false)
    }
}
