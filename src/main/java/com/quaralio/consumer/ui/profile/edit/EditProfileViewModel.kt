/*
 * Holds the edit-profile screen state for one field at a time, backed by the profile stream from
 * the data source. initEditFlow builds an EditProfileForm from the loaded profile for the chosen
 * EditFlow and records a hash of the starting value. validateForm checks the current value,
 * publishes a validation result and sets hasChanges only when the value is valid and its hash
 * differs from the starting one. updateProfile and unlinkSolterex run the data-source calls in
 * viewModelScope and report through actionLiveData.
 */
package com.quaralio.consumer.ui.profile.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.feature.common.DispatcherHolder
import app.profile.edit.form.EditProfileForm
import app.profile.edit.form.ProfileIntValue
import com.quaralio.consumer.base.ActionLiveData
import com.quaralio.consumer.io.model.User
import com.quaralio.consumer.ui.profile.ProfileDataSource
import com.quaralio.consumer.ui.profile.edit.validator.EditProfileValidator
import com.quaralio.consumer.utils.LocationManager
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class EditProfileViewModel(private val dataSource: ProfileDataSource) : ViewModel() {

    /**
     * asLiveData only collects while observed, so value stays null until an observer has received
     * a profile.
     */
    val profileLiveData: LiveData<User> by lazy {
        dataSource.profileFlow.flowOn(DispatcherHolder.defaultDispatcher).asLiveData()
    }

    val actionLiveData = ActionLiveData()
    val validationLiveData = MutableLiveData<ProfileIntValue>()
    private val hasChanges = MutableLiveData(false)
    val hasChangesLiveData: LiveData<Boolean> = hasChanges

    private val validator by lazy { EditProfileValidator(validationLiveData) }
    var currentForm: EditProfileForm? = null
    private var currentFlow: EditFlow? = null

    // Hash of the value the form started with, used to detect edits
    private var initialHash: Int = 0

    fun initEditFlow(editFlow: EditFlow) {
        currentFlow = editFlow
        // Without a loaded profile this returns after setting currentFlow, leaving currentForm as
        // it was.
        val profile = profileLiveData.value ?: return
        currentForm = when (editFlow) {
            is EditFlow.EditFirstName -> EditProfileForm(editFlow.apiField, profile.firstName ?: "")
            is EditFlow.EditLastName -> EditProfileForm(editFlow.apiField, profile.lastName ?: "")
            is EditFlow.EditUsername -> EditProfileForm(editFlow.apiField, profile.username ?: "")
            is EditFlow.EditBio -> EditProfileForm(editFlow.apiField, profile.bio ?: "")
            is EditFlow.EditLocation -> EditProfileForm(
                editFlow.apiField, LocationManager.LocationData(
                    profile.latitude ?: 0.0,
                    profile.longitude ?: 0.0
                )
            )
        }
        // Stored so validateForm can tell an edit from the original value.
        initialHash = currentForm?.value?.hashCode() ?: 0
    }

    fun validateForm() {
        val form = currentForm
        val flow = currentFlow
        var isValid = false
        if (form != null && flow != null) {
            isValid = when (flow) {
                is EditFlow.EditFirstName -> (form.value as String).let { it.isNotEmpty() && it.length <= 35 }
                is EditFlow.EditLastName -> (form.value as String).let { it.isNotEmpty() && it.length <= 35 }
                is EditFlow.EditUsername -> !validator.ValidateUsername()(form.value as String)
                is EditFlow.EditBio -> (form.value as String).let { it.isNotEmpty() && it.length <= 80 }
                is EditFlow.EditLocation -> true
            }

            // The second argument is true for an invalid value.
            validator.validationData.value =
                if (isValid) validator.createValidation(flow, false)
                else validator.createValidation(flow, true)
        }

        // If the name starts as "Ann", typing "Anna" makes this true, and typing back "Ann" makes
        // it false.
        hasChanges.value = when (isValid) {
            true -> currentForm?.value?.hashCode() ?: 0 != initialHash
            else -> false
        }
    }

    fun updateProfile() {
        // Does nothing when no form has been built; the update's outcome goes to actionLiveData.
        viewModelScope.launch {
            currentForm?.let { form ->
                actionLiveData.from {
                    dataSource.updateProfile(form)
                }
            }
        }
    }

    fun unlinkSolterex() {
        viewModelScope.launch {
            actionLiveData.from { dataSource.unlinkSolterex() }
        }
    }

}
