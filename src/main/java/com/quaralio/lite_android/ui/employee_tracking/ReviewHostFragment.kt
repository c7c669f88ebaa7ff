/*
 * Hosts the review flow in a bottom sheet and rebuilds its nested navigation graph from view model
 * data. The fragment arguments, parsed as ReviewHostFragmentArgs, reach the view model as Koin
 * parameters. Each emitted count reinflates the graph with that value as its start destination,
 * and any loading emission dismisses the sheet.
 */
package com.quaralio.lite_android.ui.employee_tracking

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.model.review.FeedViewModelBase
import app.model.review.ReviewHostFragmentArgs
import app.BindingAdapters.observe
import com.quaralio.R
import com.quaralio.lite_android.base.BaseHostBottomSheet
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf

class ReviewHostFragment : BaseHostBottomSheet<FeedViewModelBase>() {
    override fun getLayoutId(): Int = R.layout.lite_bottomsheet_review_flow

    override val navHostFragment: Fragment?
        get() = childFragmentManager.primaryNavigationFragment
    override val parameters: ParametersDefinition
        get() = { parametersOf(ReviewHostFragmentArgs.fromBundle(requireArguments())) }
    override fun onViewUnbound() { }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rebuild the review graph so that it starts at the destination the view model emits
        observe(viewModel.observeCount()) { reviewCount: Int? ->
            val host = childFragmentManager.findFragmentById(R.id.review_flow_nav_host) as? NavHostFragment
            // If no NavHostFragment is found under review_flow_nav_host, the emission is ignored.
            host?.navController?.navInflater?.let { inflater ->
                val navGraph = inflater.inflate(R.navigation.lite_navigation_review).apply {
                    // The count serves as a destination id, and a null emission throws here.
                    startDestination = reviewCount!!
                }
                host.navController.setGraph(navGraph, requireArguments())
            }
        }
        // Dismisses on every loading value, whether true or false.
        observe(viewModel.observeLoading()) { _: Boolean ->
            dismiss()
        }
    }
}
