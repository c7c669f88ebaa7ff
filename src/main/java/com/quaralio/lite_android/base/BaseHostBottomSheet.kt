/*
 * Extends the bottom sheet base for sheets that hold a nested navigation graph. Fragment lifecycle
 * callbacks on childFragmentManager attach a destination listener to a child NavHostFragment while
 * it is started, so each destination change is copied into viewModel.destinationLiveData. Commands
 * from uiEventsLiveData go to the inner host's NavController, and the inherited navigation events
 * still go to the sheet's own NavController. The callbacks are registered in onViewCreated and
 * removed in onDestroyView.
 */
package com.quaralio.lite_android.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.common.ui.logd
import app.common.ui.logw
import app.dialog.confirm.NavigationDispatcher
import app.core.common.observeLiveData

abstract class BaseHostBottomSheet<VM : BaseViewModel> : BaseBottomSheet<VM>() {

  /**
   * The listener is added when a child host starts and removed when it stops, so only started
   * hosts report changes.
   */
  private inner class FragmentCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
      if (f is NavHostFragment) {
        f.navController.addOnDestinationChangedListener(destinationListener)
      }
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
      if (f is NavHostFragment) {
        f.navController.removeOnDestinationChangedListener(destinationListener)
      }
    }
  }

  /**
   * A single instance, so unregistering removes exactly the callbacks that were registered.
   */
  private val fragmentCallbacks = FragmentCallbacks()

  /**
   * NavController also calls a newly added listener at once with the current destination, if there
   * is one.
   */
  private val destinationListener = NavController.OnDestinationChangedListener { controller, destination, arguments ->
    logd("Destination changed in inner graph, graphId: ${controller.graph.id}, destinationId: $destination")
    viewModel.destinationLiveData.value = destination
  }

  /**
   * Can be null, for example before the child host exists; commands that arrive then are logged
   * and dropped.
   */
  abstract val navHostFragment: Fragment?

  override fun observeViewModel() {
    super.observeViewModel()
    // Commands from this stream go to the inner graph's NavController, not to the sheet's own.
    observeLiveData(viewModel.uiEventsLiveData) { navigationCommand ->
      val navHostFragment = navHostFragment
      if (navHostFragment != null) {
        val navController = navHostFragment.findNavController()
        NavigationDispatcher.navigate(
          requireActivity(),
          navController,
          navigationCommand
        )
      } else {
        logw("Navigation host fragment is not available")
      }
    }
  }

  override fun onViewUnbound() {}

  override fun onDestroyView() {
    super.onDestroyView()
    childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
    onViewUnbound()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // With recursive set to false, only direct children of this sheet are reported, so the
    // NavHostFragment must be added directly to childFragmentManager.
    childFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, false)
  }
}
