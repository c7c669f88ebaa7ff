/*
 * Handles back presses for the prize-collection flow. Each press first tries to pop the back stack
 * of the nested navigation host's current fragment. Only when nothing can be popped does it pass
 * position 1 to the ProgressViewModel scoped to the enclosing DorvoRaFlowFragment.
 */
package com.quaralio.lite_android.ui.surprise_day.prizecollection

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.BindingAdapters
import app.progress.ProgressViewModel
import com.quaralio.R
import com.quaralio.lite_android.base.BaseHostFragment
import com.quaralio.lite_android.ui.surprise_day.DorvoRaFlowFragment
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel

/**
 * Handles back presses for the prize-collection screens as a
 * DorvoRaFlowFragment.BackPressHandler.
 */
internal class DorvoRaPrizeCollectionFlowFragment :
    BaseHostFragment<DorvoRaPrizeCollectionViewModel>(R.layout.lite_fragment_surprise_day_prize_collection_flow),
    DorvoRaFlowFragment.BackPressHandler {

    /**
     * Lazy, so the parent DorvoRaFlowFragment is looked up only when this is first read.
     */
    private val parentViewModel: Lazy<ProgressViewModel> = lazy {
        getKoin().getViewModel(
            BindingAdapters.findParentFragment(this, DorvoRaFlowFragment::class.java),
            ProgressViewModel::class,
            null,
            null
        )
    }

    override val navHostFragment: Fragment? get() {
        // Null when R.id.container holds no NavHostFragment; otherwise it is whatever
        // BindingAdapters.currentFragment returns for that host.
        return (childFragmentManager.findFragmentById(R.id.container) as? NavHostFragment)
            ?.let { BindingAdapters.currentFragment(it) }
    }

    override fun handleBackPress(): Boolean {
        navHostFragment?.let { navFragment ->
            val navController = navFragment.findNavController()
            if (navController.popBackStack()) {
                return true
            }
        }
        // Reached when there is no nested fragment or its pop fails. The press is consumed either
        // way, so this method never returns false.
        parentViewModel.value.setPosition(1)
        return true
    }
}
