/*
 * Routes the solterex flow using the profile from the view model. Each non-null profile emission
 * navigates to the preview step when the profile already has solterex and to the gender step
 * otherwise. Navigation runs again on every later emission that arrives while the view is
 * observed.
 */
package com.quaralio.lite_android.ui.profile.solterex

import android.os.Bundle
import android.view.View
import app.core.common.observeLiveData
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import androidx.navigation.ActionOnlyNavDirections

class SolterexCheckFragment : BaseBindingFragment<SolterexViewModel>(R.layout.lite_fragment_profile_solterex_check) {
    override val parentScope: ParentScope
        get() = ParentScope.Parent(SolterexFlowFragment::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null profile does nothing and waits for the next emission. Otherwise the solterex state
        // picks the preview or the gender step.
        observeLiveData(this, viewModel.profileLiveData) { profile ->
            profile?.run {
                if (hasSolterex()) {
                    viewModel.navigateUi(ActionOnlyNavDirections(R.id.action_to_preview_solterex_fragment))
                } else {
                    viewModel.navigateUi(ActionOnlyNavDirections(R.id.action_to_gender_solterex_fragment))
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
