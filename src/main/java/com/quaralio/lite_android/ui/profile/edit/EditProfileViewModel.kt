/*
 * Turns the current user's profile into navigation requests for editing its individual fields. At
 * construction it subscribes to the repository's profile stream and mirrors each emitted profile
 * into a LiveData that the UI observes. Each click handler reads whatever profile that LiveData
 * holds at that moment. It then picks an "Add" or "Edit" title through the resource provider,
 * packs the current value and title into screen parameters and navigates inside launchThrowable.
 */
package com.quaralio.lite_android.ui.profile.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import app.profile.data.ProfileRepository
import app.prefs.ResourceProvider
import app.profile.args.EditLocationNavAction
import app.profile.args.EditTextFieldNavAction
import com.quaralio.R
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.database.entity.Profile
import com.quaralio.lite_android.ui.profile.common.EditFieldType

/**
 * resourceProvider resolves every screen title, so the titles come from string resources.
 */
class EditProfileViewModel(
    getMyProfileInteractor: ProfileRepository,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    /**
     * Only the init block writes this backing field; callers get it read-only as profile.
     */
    private val mutableProfile: MutableLiveData<Profile> = MutableLiveData()
    val profile: LiveData<Profile> = mutableProfile

    init {
        // Every emission replaces the held profile. Until the first one arrives, profile.value is
        // null, so the handlers pass null values and fall back to "Add" titles.
        getMyProfileInteractor.observeProfile()
            .collectCatching {
                mutableProfile.value = it
            }
    }

    /**
     * Uses a fixed action id and passes no arguments, unlike the other handlers.
     */
    fun onCreateSolterexClick() {
        launchThrowable {
            navigate(
                ActionOnlyNavDirections(R.id.lite_action_editprofilefragment_to_bitmojiflowfragment)
            )
        }
    }

    fun onEditBioDescriptionClick() {
        launchThrowable {
            val value = profile.value?.about
            // "Edit" title when a value is already set, "Add" title otherwise
            val title = when {
                // isNullOrBlank treats null, "" and whitespace-only text as unset, so an about of
                // "  " gives the "Add" title.
                !value.isNullOrBlank() -> {
                    resourceProvider.getString(R.string.lite_profile_edit_description)
                }
                else -> null
            } ?: resourceProvider.getString(R.string.lite_profile_add_description)
            // The raw value is passed even when blank, so the editor opens with exactly what is
            // stored.
            val params = EditProfileTextFieldFragment.newParams(
                editFieldType = EditFieldType.BIO,
                value = value,
                title = title
            )
            navigate(EditTextFieldNavAction(params = params))
        }
    }

    fun onEditDepartmentClick() {
        launchThrowable {
            val value = profile.value?.department
            val title = when {
                !value.isNullOrBlank() -> {
                    resourceProvider.getString(R.string.lite_profile_edit_department)
                }
                else -> null
            } ?: resourceProvider.getString(R.string.lite_profile_add_department)
            val params = EditProfileTextFieldFragment.newParams(
                editFieldType = EditFieldType.DEPARTMENT,
                value = value,
                title = title
            )
            navigate(EditTextFieldNavAction(params = params))
        }
    }

    fun onEditLocationClick() {
        launchThrowable {
            val value = profile.value?.address
            val title = when {
                !value.isNullOrBlank() -> {
                    resourceProvider.getString(R.string.lite_profile_edit_location)
                }
                else -> null
            } ?: resourceProvider.getString(R.string.lite_profile_add_location)
            // Location uses its own Params type and nav action instead of newParams with an
            // EditFieldType.
            val params = EditLocationFragment.Params(
                address = value,
                title = title
            )
            navigate(EditLocationNavAction(params = params))
        }
    }

    fun onEditNameClick() {
        launchThrowable {
            // The name always gets the "Edit" title, even when fullName is null or blank.
            val params = EditProfileTextFieldFragment.newParams(
                editFieldType = EditFieldType.NAME,
                value = profile.value?.fullName,
                title = resourceProvider.getString(R.string.lite_profile_edit_full_name)
            )
            navigate(EditTextFieldNavAction(params = params))
        }
    }

    fun onEditTitleClick() {
        launchThrowable {
            // The profile's position is edited as the TITLE field type.
            val value = profile.value?.position
            val title = when {
                !value.isNullOrBlank() -> {
                    resourceProvider.getString(R.string.lite_profile_edit_title)
                }
                else -> null
            } ?: resourceProvider.getString(R.string.lite_profile_add_title)
            val params = EditProfileTextFieldFragment.newParams(
                editFieldType = EditFieldType.TITLE,
                value = value,
                title = title
            )
            navigate(EditTextFieldNavAction(params = params))
        }
    }
}
