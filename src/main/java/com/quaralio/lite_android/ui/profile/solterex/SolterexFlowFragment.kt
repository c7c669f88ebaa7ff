/*
 * Hosts the solterex flow's nested navigation and gives the scope whose SolterexViewModel the edit
 * and gender screens share.
 */
package com.quaralio.lite_android.ui.profile.solterex

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.navigationFragment
import com.quaralio.R
import com.quaralio.lite_android.base.BaseHostFragment

class SolterexFlowFragment : BaseHostFragment<SolterexViewModel>(R.layout.lite_fragment_profile_solterex_flow) {
    /**
     * Null when the child fragment is missing or is not a NavHostFragment.
     */
    override val navHostFragment: Fragment?
        get() = (childFragmentManager.findFragmentById(R.id.solterex_nav_host) as? NavHostFragment)?.navigationFragment

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
