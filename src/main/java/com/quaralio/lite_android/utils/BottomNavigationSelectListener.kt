/*
 * Switches the shown bottom-navigation tab by attaching its NavHostFragment and detaching every
 * other tab's, then publishes that tab's NavController through the LiveData holder. The
 * BottomBarController holds the shared state: tagsById maps button ids to fragment tags,
 * currentTag records the shown tab, and enabledByTag marks tabs that were selected before.
 */
package com.quaralio.lite_android.utils

import androidx.core.util.forEach
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.animation.BottomBarController
import com.quaralio.lite_android.ui.view.core.BottomNavigationAction

class BottomNavigationSelectListener(
    private val tabHolder: BottomBarController,
    private val navControllerHolder: MutableLiveData<NavController>
) : (BottomNavigationAction, Boolean) -> Unit {
    override fun invoke(action: BottomNavigationAction, restoreAction: Boolean) {
        // Choosing the tab that is already shown does nothing.
        if (tabHolder.tagsById[action.buttonId] != tabHolder.currentTag) {
            val selectedTag = tabHolder.tagsById[action.buttonId]
            val selectedFragment =
                tabHolder.fragmentManager.findFragmentByTag(selectedTag) as NavHostFragment
            val transaction = tabHolder.fragmentManager
                .beginTransaction()
                .attach(selectedFragment)
                .setPrimaryNavigationFragment(selectedFragment)
                .apply {
                    // Detach all other Fragments
                    tabHolder.tagsById.forEach { _, fragmentTag ->
                        if (fragmentTag != selectedTag) {
                            // Every other tag must have a fragment in the manager, or the non-null
                            // assertion throws.
                            detach(tabHolder.fragmentManager.findFragmentByTag(fragmentTag)!!)
                        }
                    }
                }
                .setReorderingAllowed(true)
            // During a restore, commitNow applies the transaction at once; otherwise commit
            // schedules it, and currentTag changes before it runs.
            if (restoreAction) {
                transaction.commitNow()
            } else {
                transaction.commit()
            }
            tabHolder.currentTag = selectedTag
            // init NavController
            val controller = selectedFragment.findNavController()
            navControllerHolder.value = controller
            // Notify the nested fragment when its tab is selected again
            val nestedState = selectedFragment.childFragmentManager.primaryNavigationFragment
            // onSelect fires only on a return to a tab whose enabledByTag entry is true, never on
            // its first selection, because the entry is set after this check.
            if (nestedState is BottomBarController.TabSelectListener && tabHolder.enabledByTag.get(
                    selectedTag
                ) == true
            ) {
                nestedState.onSelect()
            }
            tabHolder.enabledByTag.put(selectedTag, true)
        }
    }
}
