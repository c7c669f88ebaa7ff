/*
 * Builds the edit-profile screen. It sets the title, shows the back button, and fills the avatar
 * and one row per editable field from viewModel.profile. Each tap is forwarded to a matching
 * view-model method. The rows are refilled each time the profile is emitted, so the fragment keeps
 * no field values of its own.
 */
package com.quaralio.lite_android.ui.profile.edit

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.BindingAdapters.observe
import com.google.android.material.button.MaterialButton
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.ui.profile.common.EditFieldType
import com.quaralio.consumer.ui.view.EditInfoView
import com.quaralio.lite_android.ui.view.core.profile.ProgressImageView

class EditProfileFragment :
    BaseBindingFragment<EditProfileViewModel>(
        layoutId = R.layout.lite_fragment_profile_edit
    ) {

    /**
     * A new ParentScope.Parent is returned on every read.
     */
    override val parentScope: ParentScope
        get() = ParentScope.Parent()

    companion object {
        const val initialIndex = 0
    }

    /**
     * Views are looked up by id through requireView on each use, which throws if called while the
     * fragment has no view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("SolterexFlowFragment", "on create edit")
        requireView().findViewById<TextView>(R.id.profile_title).text =
            getString(R.string.lite_edit_profile)

        // Visibility is set here in code, so the layout's own default for the back button is
        // overridden.
        requireView().findViewById<ImageView>(R.id.profile_back_btn).visibility = View.VISIBLE

        // Each emitted profile rewrites the avatar and every row, so the screen shows the latest
        // profile after an edit is saved.
        observe(viewModel.profile) { profile ->
            //EDIT PROFILE SCREEN
            requireView().findViewById<ProgressImageView>(R.id.profile_edit_avatar).loadAvatar(
                profile.profileImageUrl,
                profile.initials
            )

            requireView().findViewById<EditInfoView>(R.id.profile_edit_name)
                .setInfo(EditFieldType.NAME.titleRes, profile.fullName)

            requireView().findViewById<EditInfoView>(R.id.profile_edit_title)
                .setInfo(EditFieldType.TITLE.titleRes, profile.position)

            requireView().findViewById<EditInfoView>(R.id.profile_edit_department)
                .setInfo(EditFieldType.DEPARTMENT.titleRes, profile.department)

            requireView().findViewById<EditInfoView>(R.id.profile_edit_bio)
                .setInfo(EditFieldType.BIO.titleRes, profile.about)

            // The address may be null; orEmpty turns that into an empty row value instead of
            // failing.
            requireView().findViewById<EditInfoView>(R.id.profile_edit_location)
                .setInfo(EditFieldType.LOCATION.titleRes, profile.address.orEmpty())

            // This row shows a fixed label string rather than a profile value.
            requireView().findViewById<EditInfoView>(R.id.profile_edit_solterex)
                .setInfo(EditFieldType.SOLTEREX.titleRes, getString(R.string.lite_profile_edit))
        }

        // The avatar, the solterex row and the change-photo button all lead to
        // onCreateSolterexClick.
        requireView().findViewById<ProgressImageView>(R.id.profile_edit_avatar).setOnClickListener {
            viewModel.onCreateSolterexClick()
        }

        // The back button goes back: hideKeyboard sends a back command, hiding the keyboard first.
        requireView().findViewById<ImageView>(R.id.profile_back_btn)
            .setOnClickListener { viewModel.hideKeyboard() }

        //EDIT PROFILE SCREEN
        requireView().findViewById<EditInfoView>(R.id.profile_edit_name).setOnClickListener {
            // Which field gets edited is decided by the view-model method called, not by the row's
            // EditFieldType.
            viewModel.onEditNameClick()
        }

        requireView().findViewById<EditInfoView>(R.id.profile_edit_title).setOnClickListener {
            viewModel.onEditTitleClick()
        }

        requireView().findViewById<EditInfoView>(R.id.profile_edit_department).setOnClickListener {
            viewModel.onEditDepartmentClick()
        }

        requireView().findViewById<EditInfoView>(R.id.profile_edit_bio).setOnClickListener {
            viewModel.onEditBioDescriptionClick()
        }


        requireView().findViewById<EditInfoView>(R.id.profile_edit_location).setOnClickListener {
            viewModel.onEditLocationClick()
        }

        requireView().findViewById<EditInfoView>(R.id.profile_edit_solterex).setOnClickListener {
            viewModel.onCreateSolterexClick()
        }

        // This button is a third way into the same view-model call as the avatar and the solterex
        // row.
        requireView()
            .findViewById<MaterialButton>(R.id.profile_edit_change_photo_msg)
            .setOnClickListener {
                viewModel.onCreateSolterexClick()
            }
    }
}
