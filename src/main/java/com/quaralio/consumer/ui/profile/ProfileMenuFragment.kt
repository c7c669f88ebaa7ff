/*
 * Shows the profile actions as a bottom sheet, built from the profile menu resource, that does not
 * fill the screen height.
 */
package com.quaralio.consumer.ui.profile

import android.os.Bundle
import android.view.View

import com.quaralio.R
import com.quaralio.consumer.ui.view.ActionMoreView

import app.common.adapter.BaseBottomSheetFragment

/**
 * The profile menu items. Logout goes to the parent [ProfileFragment], so a menu restored with
 * its activity still logs out.
 */
internal class ProfileMenuFragment : BaseBottomSheetFragment() {

    override fun isMatchParentHeight(): Boolean {
        return false
    }

    override fun getLayoutResId() = R.layout.fragment_action_more

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val moreView = requireView().findViewById<ActionMoreView>(R.id.actionMoreView)
        moreView.populateMenu(R.menu.profile_menu, emptyList())
        // Every click, even on an item with no branch below, closes the sheet after it is handled.
        moreView.onMenuItemClickListener = { itemId ->
            when (itemId) {
                // The cast throws unless this sheet was added as a child of a ProfileFragment.
                R.id.logout -> (requireParentFragment() as ProfileFragment).logout()
            }
            dismiss()
        }
    }
}
