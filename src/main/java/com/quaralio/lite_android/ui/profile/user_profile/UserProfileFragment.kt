/*
 * Shows a user's profile in a bottom sheet backed by UserProfileViewModel, whose profile, prize
 * list, stats and loading flag are each observed and pushed into views. A skeleton placeholder
 * covers the content while loading, and the arriving profile reveals it. The username text is
 * mirrored into the toolbar title, which the scroll listener fades in once the username scrolls
 * under the toolbar. When the dialog is shown, its container is stretched to full height.
 */
package com.quaralio.lite_android.ui.profile.user_profile

import android.animation.AnimatorInflater
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import app.drawableOf
import app.BindingAdapters.observe
import app.userprofile.nav.UserProfileClickListener
import app.userprofile.nav.UserProfileFragmentArgs
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBottomSheet
import com.quaralio.lite_android.di.getParametersOrNull
import kotlinx.android.synthetic.main.lite_fragment_user_profile.*
import org.koin.core.parameter.ParametersDefinition

class UserProfileFragment : BaseBottomSheet<UserProfileViewModel>(), View.OnScrollChangeListener {

    private val navArgsLazy by navArgs<UserProfileFragmentArgs>()

    override fun getLayoutId() = R.layout.lite_fragment_user_profile

    override fun observeViewModel() {
        super.observeViewModel()
        // The location card appears only when the profile has coordinates. Otherwise the card and
        // its header are hidden and the earlier click listener is cleared.
        observe(viewModel.userProfile) { userProfile ->
            userProfileView.setUserProfile(userProfile)
            val latLng = userProfile.latLng
            if (latLng != null) {
                // A null city gives an empty title, and that same text is passed to the click
                // listener.
                val streetName =
                    userProfile.city?.let {
                        getString(
                            R.string.lite_profile_address_office,
                            it
                        )
                    } ?: ""
                profileLocationCard.isVisible = true
                profileLocationHeader.isVisible = true
                profileLocationView.bindData(
                    lifecycle = viewLifecycleOwner.lifecycle,
                    title = streetName,
                    subtitle = userProfile.country ?: "",
                    latLng = latLng,
                    solterexUrl = userProfile.solterexUrl
                )
                profileLocationView
                    .setOnClickListener(
                        UserProfileClickListener(latLng, streetName, this, userProfile)
                    )
            } else {
                profileLocationCard.isVisible = false
                profileLocationHeader.isVisible = false
                profileLocationView.setOnClickListener(null)
            }

            profilePrizesHeader.text = getString(
                R.string.lite_user_profile_prizes_header,
                userProfile.fullName.split("\\s".toRegex())[0]
            )
            skeletonLayout.hideSkeleton {
                contentLayout.isVisible = true
            }
        }
        // An empty list hides both the prize view and its header.
        observe(viewModel.userListLiveData) {
            profilePrizesView.isVisible = it.isNotEmpty()
            profilePrizesHeader.isVisible = it.isNotEmpty()
            profilePrizesView.setItems(it)
        }

        observe(viewModel.userStatsLiveData) { userStats ->
            profileHighlightsView.setData(userStats)
        }

        // Loading shows the skeleton. When loading ends with no profile, the skeleton is hidden
        // here; otherwise the profile observer above hides it.
        observe(viewModel.isLoadingLiveData) { isLoading ->
            if (isLoading) {
                skeletonLayout.showSkeleton()
            } else if (viewModel.userProfile.value == null) {
                skeletonLayout.hideSkeleton()
            }
            // Content needs both loading to be finished and a profile to be present.
            contentLayout.isVisible = !isLoading && viewModel.userProfile.value != null
            userProfileErrorView.isVisible = isLoading
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The navigation argument is read only when this definition is invoked, not when the fragment
     * is built.
     */
    override val parameters: ParametersDefinition
        get() = { getParametersOrNull(navArgsLazy.userProfileArgs) }

    // Shows the toolbar title and background once the username has scrolled under the toolbar
    override fun onScrollChange(
        visibilityTarget : View?,
        left : Int,
        top : Int,
        oldLeft : Int,
        oldTop : Int
    ) {
        val titleTop = toolbarTitle.top
        // This is the username's top within its parent, minus the scroll offset, plus the scroll
        // view's top padding. For example, 300 - 250 + 16 = 66; with a title top of 70, the check
        // 70 >= 66 shows the title.
        val profileViewTop =
            userProfileView.findViewById<TextView>(R.id.usernameTv).top - top + (visibilityTarget?.paddingTop
                ?: 0)
        if (titleTop >= profileViewTop) {
            toolbarTitle.alpha = 1f
            // The background and hovered state are set only when not already set, so repeated
            // scroll events do not reload the drawable or re-trigger the state animator.
            if (toolbar.background == null){
                toolbar.background = requireContext().drawableOf(R.drawable.lite_bg_white_rectangle)
            }
            if (!toolbar.isHovered) {
                toolbar.isHovered = true
            }
        } else {
            toolbarTitle.alpha = 0f
            toolbar.background = null
            if (toolbar.isHovered) {
                toolbar.isHovered = false
            }
        }
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet starts with the skeleton hidden; the loading observer shows it again.
        skeletonLayout.hideSkeleton()

        userProfileView.findViewById<TextView>(R.id.usernameTv).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s : CharSequence?, start : Int, count : Int, after : Int) {

            }

            override fun onTextChanged(s : CharSequence?, start : Int, before : Int, count : Int) {

            }

            // Keeps the toolbar title equal to the username, with null text becoming an empty
            // string.
            override fun afterTextChanged(editable : Editable?) {
                toolbarTitle.text = editable?.toString() ?: ""
            }

        })

        scrollView.setOnScrollChangeListener(this)

        navigationIcon.setOnClickListener {
            viewModel.hideKeyboard()
        }

        // This animator reacts to the hovered state toggled in onScrollChange.
        toolbar.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            requireContext(),
            R.animator.lite_hover_elevation_8dp
        )

        rootLayout.clipToOutline = true
    }

    override fun onCreateDialog(savedInstanceState : Bundle?) : Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs once the dialog is shown, when the fragment view is attached and has a parent. A
        // missing or non-ViewGroup parent is skipped by the safe calls.
        dialog.setOnShowListener {
            // Let the container around the fragment view fill the whole height
            val wrapperView = requireView()
            val wrapperLayoutParams = wrapperView.parent as? ViewGroup

            wrapperLayoutParams?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        return dialog
    }
}
