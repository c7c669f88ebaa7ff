package com.quaralio.lite_android.utils

import android.content.Intent
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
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

    /**
     * Shows the bar's selected tab and follows the bar from then on. The live data holds the shown
     * tab's NavController; the intent's deep link, if any, is handed to that tab.
     */
    fun setup(bottomNavigationView: BottomNavigationView, intent: Intent): LiveData<NavController> {
        val navController = MutableLiveData<NavController>()
        bottomNavigationView.onActionSelected = { action, restoreState ->
            bottomGraphs.firstOrNull { it.buttonId == action.buttonId }?.let {
                navController.value = show(it, restoreState)
            }
        }
        bottomNavigationView.onActionReselected = { onReselected?.invoke() }
        BottomNavigationAction.values().firstOrNull { it.buttonId == shownButtonId && it != bottomNavigationView.selectedAction }
            ?.let { bottomNavigationView.selectAction(it, restoreState = true) }

        val selected = bottomGraphs.firstOrNull { it.buttonId == bottomNavigationView.selectedAction.buttonId }
            ?: bottomGraphs.first()
        navController.value = show(selected, true).also { it.handleDeepLink(intent) }
        return navController
    }

    private fun tag(graph: BottomGraph) = "bottomGraph#${graph.graphId}"

    // Without restoreState a tab shown again starts over from its first screen.
    private fun show(graph: BottomGraph, restoreState: Boolean): NavController {
        shownButtonId = graph.buttonId
        val transaction = fragmentManager.beginTransaction()
        bottomGraphs.filter { it != graph }
            .mapNotNull { fragmentManager.findFragmentByTag(tag(it)) }
            .forEach { transaction.detach(it) }
        val existing = fragmentManager.findFragmentByTag(tag(graph)) as NavHostFragment?
        val host = existing?.also { transaction.attach(it) }
            ?: NavHostFragment.create(graph.graphResId).also { transaction.add(containerId, it, tag(graph)) }
        transaction.setPrimaryNavigationFragment(host).commitNow()
        if (existing != null && !restoreState) {
            host.navController.popBackStack(host.navController.graph.startDestination, false)
        }
        return host.navController
    }
}
