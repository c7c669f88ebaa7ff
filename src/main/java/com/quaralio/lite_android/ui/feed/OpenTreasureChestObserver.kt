/*
 * Each emitted event asks the dashboard view model to switch to the treasure chest tab, passing
 * true.
 */
package com.quaralio.lite_android.ui.feed

import com.quaralio.lite_android.ui.view.core.BottomNavigationAction

internal class OpenTreasureChestObserver(private val fragment: FeedFragment) : (Unit) -> Unit {
	override fun invoke(it: Unit) {
		fragment.dashboardViewModel.navigateToTab(BottomNavigationAction.TREASURE_CHEST.buttonId, true)
	}
}
