/*
 * Runs the profile tab inside the dashboard. The fragment observes its own view model's profile,
 * prizes and highlights streams and shows or hides cards and "add" prompts based on what arrives.
 * For preferences and feed refreshes it uses the DashboardViewModel belonging to the enclosing
 * DashboardFragment. The bottom bar calls onSelect to reload prizes and onReset to scroll back to
 * the top.
 */
package com.quaralio.lite_android.ui.profile

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import app.BindingAdapters
import app.animation.BottomBarController
import app.dashboard.DashboardViewModel
import app.profile.ProfileClickListener
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.ui.dashboard.DashboardFragment
import kotlinx.android.synthetic.main.lite_fragment_profile.*
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel

class ProfileFragment :
    BaseBindingFragment<ProfileViewModel>(R.layout.lite_fragment_profile),
    BottomBarController.TabResetListener,
    BottomBarController.TabSelectListener {
    companion object {
        const val DEFAULT_INDEX = 0

    }

    override val parentScope: BaseBindingFragment.ParentScope
        get() = BaseBindingFragment.ParentScope.Parent()

    // Shared with the parent DashboardFragment
    private val dashboardViewModel: DashboardViewModel by lazy {
        // The view model is scoped to the parent found by findParentFragment, so both fragments
        // get the same instance. Being lazy, the lookup runs on first use in a handler, not at
        // construction.
        getKoin().getViewModel(
            BindingAdapters.findParentFragment(this, DashboardFragment::class.java),
            DashboardViewModel::class
        )
    }

    override fun onReset() {
        // The safe call skips the 250 ms scroll when the synthetic view is null because no view is
        // inflated.
        profile_setting_btns?.smoothScrollTo(0, 0, 250)
    }

    override fun onSelect() {
        viewModel.loadUserPrizes()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the settings item is consumed; returning false for the rest lets other menu
        // handlers take them.
        return when (item.itemId) {
            R.id.action_settings -> {
                dashboardViewModel.showPreferences()
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The version label falls back to an empty string if the package lookup throws
        // NameNotFoundException.
        profileAppVersion.text = requireActivity().let {
            try {
                it.packageManager.getPackageInfo(it.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                ""
            }
        }
        // The skeleton stays up until the first non-null profile arrives; the observer hides it
        // after binding.
        skeletonLayout.showSkeleton()
        BindingAdapters.observeNotNull(this, viewModel.profile) { model ->
            profileView.setProfile(model)
            val latLng = model.latLng
            // Without coordinates, the card and header are hidden and the click listener is
            // cleared, so a listener from an earlier profile can't fire.
            if (latLng != null) {
                // The title is empty when city is null or the fragment has no context.
                val title = model.city?.let { context?.getString(R.string.lite_profile_address_office, it) }
                    ?: ""
                profileLocationCard.visibility = View.VISIBLE
                profileLocationHeader.visibility = View.VISIBLE
                profileLocationView.bindData(viewLifecycleOwner.lifecycle, title, model.country ?: "", latLng, model.solterexUrl)
                profileLocationView.setOnClickListener(ProfileClickListener(latLng, title, this@ProfileFragment, model))
            } else {
                profileLocationCard.visibility = View.GONE
                profileLocationHeader.visibility = View.GONE
                profileLocationView.setOnClickListener(null)
            }
            // Each add prompt shows only while its field is blank. For example, position "" shows
            // profileAddTitle. Address is nullable, hence isNullOrBlank.
            profileAddTitle.isVisible = model.position.isBlank()
            profileAddDepartment.isVisible = model.department.isBlank()
            profileAddBioDescription.isVisible = model.about.isBlank()
            profileAddLocation.isVisible = model.address.isNullOrBlank()
            profileCreateSolterex.isVisible = !model.hasSolterex()
            skeletonLayout.hideSkeleton()
        }
        BindingAdapters.observe(this, viewModel.prizes) { list ->
            profilePrizesView.isVisible = list.isNotEmpty()
            profilePrizesHeader.isVisible = list.isNotEmpty()
            profilePrizesView.setItems(list)
        }
        BindingAdapters.observeNotNull(this, viewModel.highlights) { highlights ->
            profileHighlightsHeader.isVisible = true
            profileHighlightsCard.isVisible = true
            profileHighlightsView.setData(highlights)
        }

        profileLogout.setOnClickListener {
            // sharedViewModel comes from BaseBindingFragment.
            sharedViewModel.setLoggedIn(false)
        }

        profileAddTitle.setOnClickListener {
            viewModel.onEditTitleClick()
        }

        profileAddDepartment.setOnClickListener {
            viewModel.onEditDepartmentClick()
        }

        profileAddBioDescription.setOnClickListener {
            viewModel.onEditBioDescriptionClick()
        }

        profileAddLocation.setOnClickListener {
            viewModel.onEditLocationClick()
        }

        profileCreateSolterex.setOnClickListener {
            dashboardViewModel.refreshFeed()
        }
        profileView.setProfileViewListener {
            callback {
                dashboardViewModel.refreshFeed()
            }
        }
        profilePrivacyPolicy.setOnClickListener {
            BindingAdapters.hideKeyboard(requireActivity())
        }
        profileTerms.setOnClickListener {
            BindingAdapters.hideKeyboard(requireActivity())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the settings item never appears.
        setHasOptionsMenu(true)
    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        inflater.inflate(R.menu.lite_menu_profile_toolbar, menu)
    }
}
