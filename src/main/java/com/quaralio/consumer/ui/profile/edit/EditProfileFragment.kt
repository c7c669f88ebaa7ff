/*
 * Shows the user's profile as tappable rows and sends each tap to the matching editing screen.
 * Click handlers are wired once in onViewCreated, and then every User emitted by the view model's
 * profileLiveData is passed to fillProfile, which refreshes the row texts, avatar and link. The
 * first name, last name, username and bio rows all go to one shared edit destination, each with
 * its own EditFlow argument. Location has its own destination. The solterex target is chosen at
 * tap time from the current profile value.
 */
package com.quaralio.consumer.ui.profile.edit

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.common.applyAvatarWithPlaceholder
import app.common.observeFragmentLiveData
import com.quaralio.R
import com.quaralio.consumer.io.model.User
import com.quaralio.consumer.ui.profile.solterex.SolterexActivity
import com.quaralio.consumer.ui.view.CircleOutlineImageView
import com.quaralio.consumer.ui.view.EditInfoView
import com.quaralio.consumer.ui.view.TopBar
import java.io.Serializable
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EditProfileFragment : Fragment(R.layout.edit_profile_fragment) {

    /**
     * Obtained with sharedViewModel, so fragments that request this type from the same host
     * activity get the same instance and the same profileLiveData.
     */
    private val viewModel by sharedViewModel<EditProfileViewModel>()
    /**
     * Lazy, so findNavController is first called from a click handler, once the fragment is
     * attached to its navigation host, rather than when the fragment is constructed.
     */
    private val navController by lazy { findNavController() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only listeners are set here; the displayed values come from fillProfile, so they can
        // refresh on each emission without rewiring any handlers.
        with(requireView()) {
            findViewById<TopBar>(R.id.topBar)
                .actionLeftClickListener = {
                    requireActivity().onBackPressed()
                }

            findViewById<EditInfoView>(R.id.firstNameEIV)
                .setOnClickListener {
                    // Each basic field passes a new EditFlow instance that tells the shared edit
                    // destination which field is being edited.
                    navigateToEditBasicInfo(EditFlow.EditFirstName())
                }

            findViewById<EditInfoView>(R.id.lastNameEIV)
                .setOnClickListener {
                    navigateToEditBasicInfo(EditFlow.EditLastName())
                }

            findViewById<EditInfoView>(R.id.usernameEIV)
                .setOnClickListener {
                    navigateToEditBasicInfo(EditFlow.EditUsername())
                }

            findViewById<EditInfoView>(R.id.bioEIV)
                .setOnClickListener {
                    navigateToEditBasicInfo(EditFlow.EditBio())
                }

            findViewById<EditInfoView>(R.id.locationEIV)
                .setOnClickListener {
                    // Location builds its arguments with bundleOf instead of going through
                    // navigateToEditBasicInfo, but uses the same two keys, with isQuickAction
                    // false.
                    navController.navigate(R.id.action_to_editLocationFragment, bundleOf("editFlow" to EditFlow.EditLocation(), "isQuickAction" to false))
                }

            findViewById<EditInfoView>(R.id.solterexEIV)
                .setOnClickListener {
                    openSolterexEditor()
                }

			// The image and the solterex row share one handler, so both follow the same
			// hasSolterex branching.
			findViewById<AppCompatImageView>(R.id.editView)
                .setOnClickListener {
                    openSolterexEditor()
                }

            findViewById<AppCompatTextView>(R.id.linkTv).setOnClickListener {
            }
        }

        // fillProfile is the callback here and receives the User values from profileLiveData.
        observeFragmentLiveData(viewModel.profileLiveData, this, ::fillProfile)
    }

    /**
     * Nullable text fields go through orEmpty, so a missing value shows as a blank row value
     * instead of the text "null".
     */
    private fun fillProfile(user: User) {
        with(requireView()) {
            findViewById<CircleOutlineImageView>(R.id.editProfileIv)
                .applyAvatarWithPlaceholder(
                    user.profilePhotoUrl,
                    initials = user.initials
                )

            findViewById<EditInfoView>(R.id.firstNameEIV)
                .setInfo(R.string.first_name, user.firstName.orEmpty())

            findViewById<EditInfoView>(R.id.lastNameEIV)
                .setInfo(R.string.last_name, user.lastName.orEmpty())

            findViewById<EditInfoView>(R.id.usernameEIV)
                .setInfo(R.string.username, user.username.orEmpty())

            findViewById<EditInfoView>(R.id.bioEIV)
                .setInfo(R.string.bio, user.bio.orEmpty())

            // For example, city Lyon and country France show "Lyon, France"; without a profile
            // location, the set_location prompt is shown instead.
            findViewById<EditInfoView>(R.id.locationEIV)
                .setInfo(
                    R.string.location,
                    if (user.hasProfileLocation) "${user.city}, ${user.country}" else getString(R.string.set_location)
                )

            // The label depends on hasSolterex, the same flag that openSolterexEditor branches on.
            findViewById<EditInfoView>(R.id.solterexEIV)
                .setInfo(
                    R.string.solterex,
                    getString(
                        if (user.hasSolterex) R.string.edit
                        else R.string.crete
                    )
                )

            findViewById<AppCompatTextView>(R.id.linkTv).apply {
                text = "www.profiles.example/me/${user.username}"
                // The link is hidden whenever username is null, so the interpolated text is only
                // visible when a username exists.
                isVisible = user.username != null
            }
        }
    }

    private fun navigateToEditBasicInfo(editFlow: EditFlow) {
        navController.navigate(
            R.id.action_to_editBasicInfoFragment,
            Bundle().apply {
                // The flow is stored as Parcelable or Serializable, whichever EditFlow implements
                if (Parcelable::class.java.isAssignableFrom(EditFlow::class.java)) {
                    putParcelable("editFlow", editFlow as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EditFlow::class.java)) {
                    putSerializable("editFlow", editFlow as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        EditFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // This is set after whichever branch stored the flow.
                putBoolean("isQuickAction", false)
            }
        )
    }

    private fun openSolterexEditor() {
        // Before any profile has been emitted, value is null and the tap does nothing.
        viewModel.profileLiveData.value?.let { user ->
            if (user.hasSolterex) {
                // An existing solterex is edited inside this nav graph. Without one, creation
                // starts a separate activity.
                navController.navigate(R.id.action_to_profileSolterexFragment)
            } else {
                requireContext().apply {
                    startActivity(Intent(this, SolterexActivity::class.java))
                }
            }
        }
    }
}
