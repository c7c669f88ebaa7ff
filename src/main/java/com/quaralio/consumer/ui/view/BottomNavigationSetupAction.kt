/*
 * Handles a bottom bar tap by switching which NavHostFragment is attached. Tapping the tab whose
 * label already equals controller.title only tells each ProgressCallback child of that host that
 * progress is done. RECORD calls controller.onRecordFunction without switching tabs. Any other
 * action makes the tapped tab's host attached and primary, detaches every other tab host, and
 * commits at once; TREASURE_CHEST and PROFILE then route to the unauthorized screen while
 * isPreferenceEnabled is false, and away from it once it is true.
 */
package com.quaralio.consumer.ui.view

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.ui.widgets.NavBarController
import app.ui.widgets.ProgressCallback
import app.database.util.TextHelper.bundleWithIntAndBoolean
import app.database.util.TextHelper.bundleWithString
import com.quaralio.R
import com.quaralio.consumer.ui.profile.UnauthorizedFragment

class BottomNavigationSetupAction(private val controller: NavBarController): (BottomNavigationAction) -> Unit {
    override fun invoke(action: BottomNavigationAction) {
        // The label from tabLabels is both the fragment tag of the tab's host and the value kept
        // in controller.title.
        val tag = controller.tabLabels[action.buttonId]
        if (tag == controller.title) {
            // The cast throws if no NavHostFragment is registered under this tag.
            val navHostFragment = controller.fragmentManager.findFragmentByTag(tag) as NavHostFragment
            navHostFragment.childFragmentManager.fragments.filterIsInstance<ProgressCallback>().forEach {
                it.onProgressDone()
            }
        } else {
            // RECORD is checked before title is changed, so the title stays on the tab that was
            // showing.
            if (action === BottomNavigationAction.RECORD) {
                controller.onRecordFunction()
            } else {
                // Setting title first means a second tap on the same button takes the reselect
                // branch above.
                controller.title = tag
                val navHostFragment = controller.fragmentManager.findFragmentByTag(tag) as NavHostFragment
                val ft = controller.fragmentManager.beginTransaction()
                ft.setCustomAnimations(
                    R.anim.nav_pop_reveal,
                    R.anim.nav_pop_disappear,
                    R.anim.nav_pop_reveal,
                    R.anim.nav_pop_disappear
                )
                ft.attach(navHostFragment)
                ft.setPrimaryNavigationFragment(navHostFragment)
                // Every label except the chosen one is detached, and the !! throws if a label has
                // no fragment.
                for (i in 0 until controller.tabLabels.size()) {
                    val fragTag = controller.tabLabels.valueAt(i)
                    if (fragTag != tag) {
                        ft.detach(controller.fragmentManager.findFragmentByTag(fragTag)!!)
                    }
                }
                // Lets the fragment manager run the attach and detach steps together instead of
                // one by one; run now, so that the checks below navigate in the chosen tab's host.
                ft.setReorderingAllowed(true)
                ft.commitNow()

                when(action) {
                    BottomNavigationAction.TREASURE_CHEST -> {
                        // The destination check keeps a repeated tap from stacking a second
                        // unauthorized screen.
                        if (!controller.isPreferenceEnabled &&
                            controller.navController.currentDestination?.id != R.id.unauthorizedScreen
                        ) {
                            // Returning here skips the check below, which needs
                            // isPreferenceEnabled to be true anyway.
                            controller.navController.navigate(R.id.toUnauthorizedScreen, bundleWithString("origin", "treasure_chest"), null, null)
                            return
                        }

                        // When the preference is on but the chosen host still shows an
                        // UnauthorizedFragment, it navigates on to the real screen.
                        if (controller.isPreferenceEnabled &&
                            controller.fragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
                                ?.filterIsInstance<UnauthorizedFragment>()?.isNotEmpty() == true) {
                            Bundle().apply {
                                controller.navController.navigate(R.id.toTreasureChestScreen, this, null, null)
                            }
                        }
                    }

                    BottomNavigationAction.PROFILE -> {
                        if (!controller.isPreferenceEnabled &&
                            controller.navController.currentDestination?.id != R.id.unauthorizedScreen
                        ) {
                            controller.navController.navigate(R.id.toUnauthorizedScreen, bundleWithString("origin", "profile"), null, null)
                            return
                        }

                        if (controller.isPreferenceEnabled &&
                            controller.fragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
                                ?.filterIsInstance<UnauthorizedFragment>()?.isNotEmpty() == true) {
                            // The profile flow opens for the stored userId with showBack false.
                            controller.navController.navigate(R.id.toProfileFlow, bundleWithIntAndBoolean("userId", controller.preferences.userId, "showBack", false), null, null)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
