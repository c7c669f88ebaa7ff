/*
 * Routes a surprise card action through the fragment's sharedViewModel. SURPRISE_DAY calls
 * openDorvoRa, and every other action navigates to the goalsFragment destination.
 */
package com.quaralio.lite_android.ui.feed

import com.quaralio.R

internal class SurpriseCardNavigateHandler(private val fragment: FeedFragment) :
    (SurpriseCardNavigateAction) -> Unit {

    override fun invoke(action: SurpriseCardNavigateAction) {
        when (action) {
            SurpriseCardNavigateAction.SURPRISE_DAY -> fragment.sharedViewModel.openDorvoRa()
            else -> fragment.sharedViewModel.navigateTo(R.id.goalsFragment)
        }
    }
}
