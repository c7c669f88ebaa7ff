package com.quaralio.lite_android.utils

import android.content.Intent
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.animation.BottomBarController
import com.quaralio.lite_android.ui.view.core.BottomNavigationAction
import com.quaralio.lite_android.ui.view.core.BottomNavigationView

/**
 * The dashboard's tabs: each button of the bottom bar has its own navigation graph in its own
 * NavHostFragment. A tab left for another is detached, not removed, so it keeps its back stack.
 */
class BottomNavigationController(
    private val bottomGraphs: List<BottomGraph>,
    private val fragmentManager: FragmentManager,
    @IdRes private val containerId: Int
) {

    class BottomGraph(
        @IdRes val buttonId: Int,
        @NavigationRes val graphResId: Int,
        @IdRes val graphId: Int
    )

    /** A tab's screen that goes back to its start when its tab is tapped again. */
    interface TabResetListener {
        fun onReset()
    }

    var onReselected: (() -> Unit)? = null

    /** The tab shown last: a view made again (back from a screen over the dashboard) shows it again. */
    private var shownButtonId: Int? = null

    /** The tabs' hosts by button, for the first commit's BottomNavigationSelectListener that switches them. */
    private val tabs = BottomBarController(emptyList(), fragmentManager, containerId)

    /**
     * Shows the bar's selected tab and follows the bar from then on. The live data holds the shown
     * tab's NavController; the intent's deep link, if any, is handed to that tab.
     */
    fun setup(bottomNavigationView: BottomNavigationView, intent: Intent): LiveData<NavController> {
        val navController = MutableLiveData<NavController>()
        bottomNavigationView.onActionSelected = { action, restoreState ->
            bottomGraphs.firstOrNull { it.buttonId == action.buttonId }?.let {
                show(it, restoreState, navController)
            }
        }
        bottomNavigationView.onActionReselected = { onReselected?.invoke() }
        BottomNavigationAction.values().firstOrNull { it.buttonId == shownButtonId && it != bottomNavigationView.selectedAction }
            ?.let { bottomNavigationView.selectAction(it, restoreState = true) }

        val selected = bottomGraphs.firstOrNull { it.buttonId == bottomNavigationView.selectedAction.buttonId }
            ?: bottomGraphs.first()
        show(selected, true, navController)
        // a view made again: its tab, already shown, is handed on as it is
        if (navController.value == null) navController.value = (fragmentManager.findFragmentByTag(tag(selected)) as NavHostFragment).navController
        navController.value!!.handleDeepLink(intent)
        return navController
    }

    private fun tag(graph: BottomGraph) = "bottomGraph#${graph.graphId}"

    // Without restoreState a tab shown again starts over from its first screen. The listener attaches
    // the tab at once (the dashboard navigates in it next) and tells a tab shown before it is selected.
    private fun show(graph: BottomGraph, restoreState: Boolean, navController: MutableLiveData<NavController>) {
        shownButtonId = graph.buttonId
        tabs.ensureNavHostFragment(graph.graphResId, tag(graph), fragmentManager, containerId)
        bottomGraphs.filter { fragmentManager.findFragmentByTag(tag(it)) != null }.forEach { tabs.tagsById.put(it.buttonId, tag(it)) }
        BottomNavigationSelectListener(tabs, navController)(BottomNavigationAction.values().first { it.buttonId == graph.buttonId }, true)
        if (!restoreState) navController.value?.let { it.popBackStack(it.graph.startDestination, false) }
    }
}
