/*
 * Routes the solterex flow once assets are parsed. It asks the view model, shared with the host
 * activity, to parse. On every asset event it starts watching the profile and navigates to the
 * edit screen or the gender screen.
 */
package com.quaralio.consumer.ui.profile.solterex

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.quaralio.R
import com.quaralio.consumer.io.model.User

import app.common.observeFragmentLiveData

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class SolterexFlowFragment : Fragment(R.layout.solterex_flow_fragment) {

    private val viewModel: SolterexViewModel by sharedViewModel()

    /**
     * Resolved on first navigation, then reused for the rest of the fragment's life.
     */
    private val navController: NavController by lazy {
        findNavController()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.parseAsset()

        viewModel.assetAction.observe(this, {
            // Clearing earlier profile observers first keeps repeated asset events from stacking
            // handlers that would navigate more than once per profile update.
            viewModel.profileLiveData.removeObservers(viewLifecycleOwner)
            observeFragmentLiveData(viewModel.profileLiveData, this, ::handleFlow)
        })
    }

    private fun handleFlow(user: User) {
        // hasSolterex is relied on to mean solterex is non-null.
        if (user.hasSolterex) {
            navController.navigate(
                R.id.action_solterexEditFragment,
                bundleOf("solterex" to user.solterex!!)
            )
        } else {
            // Users without a solterex start at gender selection.
            navController.navigate(R.id.action_solterexGenderFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
