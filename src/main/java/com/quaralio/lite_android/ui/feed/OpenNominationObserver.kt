/*
 * Switches the dashboard to the nominates tab whenever an event arrives, passing that tab's button
 * id and true to navigateToTab.
 */
package com.quaralio.lite_android.ui.feed

import com.quaralio.lite_android.ui.view.core.BottomNavigationAction
import kotlin.jvm.internal.Lambda

class OpenNominationObserver(@JvmField val fragment: FeedFragment) : Lambda<Unit>(1), Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        fragment.dashboardViewModel.navigateToTab(BottomNavigationAction.NOMINATES.buttonId, true)
    }
}
