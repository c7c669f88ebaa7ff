/*
 * Shows one user's prize list inside the map screen and drives its loader, empty placeholder,
 * error layout and list visibility from the LiveData of DorvoRaUserPrizesViewModel. The count from
 * the map view model controls whether prizes reach the list: on 1 or 2 the prize observers are
 * removed, on 3 a PrizesObserver is attached again, and on 4 the list is cleared. The map and
 * notification view models come from Koin and are scoped to parent fragments, so this fragment
 * works with the parents' instances and does not create its own.
 */
package com.quaralio.lite_android.ui.surprise_day.map

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import app.core.common.findParentFragment
import app.notification.viewmodel.NotificationViewModel
import app.BindingAdapters.observe
import app.dorvora.map.PrizesObserver
import app.dorvora.map.DorvoRaMapViewModel
import com.google.android.material.button.MaterialButton
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader
import com.quaralio.lite_android.ui.auth.AuthFragment
import com.quaralio.lite_android.ui.view.core.profile.ProfilePrizesView
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel

class DorvoRaUserPrizesFragment :
        BaseBindingFragment<DorvoRaUserPrizesViewModel>(R.layout.lite_fragment_surprise_day_user_prizes) {

    /**
     * Resolved lazily against the enclosing DorvoRaMapFragment, so the first access needs that
     * parent to be in place.
     */
    private val mapViewModel by lazy {
        getKoin().getViewModel(
            findParentFragment(DorvoRaMapFragment::class.java),
            DorvoRaMapViewModel::class,
            null,
            null
        )
    }

    /**
     * A NotificationViewModel scoped to the enclosing AuthFragment, used only by the cheerNow
     * button.
     */
    private val authViewModel by lazy {
        getKoin().getViewModel(
            findParentFragment(AuthFragment::class.java),
            NotificationViewModel::class,
            null,
            null
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.loadingLiveData) { loading ->
            if (loading) {
                requireView().findViewById<SurpriseLoader>(R.id.surpriseLoader).startAnimation()
            } else {
                requireView().findViewById<SurpriseLoader>(R.id.surpriseLoader).stopAnimation()
            }
        }
        // Any count other than 1 to 4 leaves the current observer and items unchanged.
        observe(mapViewModel.count) { count ->
            when (count) {
                1, 2 -> {
                    viewModel.prizes.removeObservers(viewLifecycleOwner)
                }
                // Removing before adding keeps a single PrizesObserver attached, even when 3
                // arrives several times in a row.
                3 -> {
                    viewModel.prizes.removeObservers(viewLifecycleOwner)
                    viewModel.prizes.observe(viewLifecycleOwner, PrizesObserver(this))
                }
                4 -> {
                    // Clears the shown items but leaves any attached prize observer in place, so a
                    // later prizes update can fill the list again.
                    requireView().findViewById<ProfilePrizesView>(R.id.prizesView).setItems(emptyList())
                }
            }
        }
        // INVISIBLE rather than GONE keeps the placeholder's layout space reserved.
        observe(viewModel.emptyState) {
            requireView().findViewById<LinearLayout>(R.id.emptyPlaceholder).visibility =
                if (it) View.VISIBLE else View.INVISIBLE
        }
        observe(viewModel.errorState) {
            requireView().findViewById<View>(R.id.errorLayout).visibility =
                if (it) View.VISIBLE else View.INVISIBLE
        }
        // placeholderState is true only when error, empty and loading are all false, so the list
        // is removed from layout during loading, on error and when empty.
        observe(viewModel.placeholderState) {
            requireView().findViewById<ProfilePrizesView>(R.id.prizesView).visibility =
                if (it) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onViewUnbound()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click goes to the auth-scoped view model, not to this fragment's own view model.
        requireView().findViewById<MaterialButton>(R.id.cheerNow).setOnClickListener {
            authViewModel.showNotifications()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
