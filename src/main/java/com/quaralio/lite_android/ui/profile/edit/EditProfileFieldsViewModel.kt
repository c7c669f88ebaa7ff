/*
 * Loads the current profile, turns the value of one chosen field into an EditProfileForm kept in
 * currentField, and later submits that form and logs an analytics event. initEditFlow must finish
 * first, because updateProfile returns without doing anything while currentField is null. If the
 * server rejects the update with errors under the edited field's API attribute, the first message
 * is shown through errorMessage. Any other failure goes to showError. Navigation goes through the
 * single ProfileEditBaseFragment held in compositeDisposable.
 */
package com.quaralio.lite_android.ui.profile.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.event.AnalyticsLogger
import app.dialog.confirm.BaseScreen
import app.profile.args.ProfileEditBaseFragment
import app.profile.data.ProfileRepository
import app.profile.data.ProfileUpdater
import app.profile.location.EditProfileForm
import app.profile.location.SpecialCharacterFilter
import com.quaralio.lite_android.analytics.ProfileUpdatedEvent
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.database.entity.Profile
import com.quaralio.lite_android.network.adapter.error.FromServerError
import com.quaralio.lite_android.ui.profile.common.EditFieldType
import com.quaralio.lite_android.ui.profile.common.LocationManager
import kotlinx.coroutines.withContext

class EditProfileFieldsViewModel(
    private val getMyProfileInteractor: ProfileRepository,
    private val updateProfileUseCase: ProfileUpdater
) : BaseViewModel() {
    /**
     * Stays null until initEditFlow completes, and also stays null for any field type without its
     * own branch there, so updateProfile then does nothing.
     */
    var currentField: EditProfileForm? = null

    private val compositeDisposable = ProfileEditBaseFragment()
    val validator = lazy { SpecialCharacterFilter() }
    /**
     * Returns the same instance on every read, created once with the view model.
     */
    override val navigator: BaseScreen
        get() = compositeDisposable

    // LOADING
    val saveEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    /**
     * This is the same object as saveEnabled, so both always report one value, starting at false.
     */
    val loading: LiveData<Boolean> = saveEnabled

    // ERROR
    private val mutableErrorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = mutableErrorMessage

    fun initEditFlow(fieldType: EditFieldType) = launchCatching(
        block = {
            val myProfile: Profile = getMyProfileInteractor.fetchProfile()

            fun toForm(value: String) = EditProfileForm(fieldType, value, value)

            currentField = when (fieldType) {
                // Text fields pass the profile value as both the second and third form argument;
                // LOCATION instead passes location data and null.
                EditFieldType.NAME -> toForm(myProfile.fullName)

                EditFieldType.TITLE -> toForm(myProfile.position)

                EditFieldType.DEPARTMENT -> toForm(myProfile.department)

                EditFieldType.BIO -> toForm(myProfile.about)

                EditFieldType.LOCATION -> {
                    val latitude = myProfile.latitude
                    val longitude = myProfile.longitude
                    // Coordinates are kept only as a pair: a profile with a latitude but no
                    // longitude gets null location data.
                    val locationData = if (latitude != null && longitude != null) {
                        LocationManager.LocationData(latitude = latitude, longitude = longitude)
                    } else {
                        null
                    }

                    EditProfileForm(
                        fieldType,
                        locationData,
                        null
                    )
                }

                else -> null
            }
        }
    )

    /**
     * The update, the profile refetch and the event logging run on defaultContext; the keyboard is
     * hidden only after that block succeeds.
     */
    fun updateProfile() = launchCatching(
        onFailure = { throwable ->
            if (throwable is FromServerError) {
                val attribute: String? = currentField?.field?.apiField
                // Example: if errors maps the field's apiField key to a list whose first item is a
                // String, that string is shown; an empty list, a missing key or a null attribute
                // falls through to showError.
                val errorMessage = if (!throwable.errors.isNullOrEmpty() && attribute != null) {
                    val errorList = throwable.errors[attribute] as? List<*>
                    errorList?.firstOrNull() as String?
                } else {
                    null
                }

                if (errorMessage != null) {
                    // trimIndent removes common leading indentation and blank first and last lines
                    // before display.
                    mutableErrorMessage.value = errorMessage.trimIndent()
                } else {
                    showError(throwable)
                }
            } else {
                showError(throwable)
            }
        },
        block = {
            val field = currentField ?: return@launchCatching

            withContext(defaultContext) {
                updateProfileUseCase.update(field)
                // The profile is fetched again after the update, so the event carries the id and
                // email of the stored profile.
                val myProfile: Profile = getMyProfileInteractor.fetchProfile()
                // NAME and any other unlisted type map to null, so those changes are saved but no
                // event is logged.
                when (field.field) {
                    EditFieldType.TITLE -> ProfileUpdatedEvent.FieldUpdated.TITLE
                    EditFieldType.DEPARTMENT -> ProfileUpdatedEvent.FieldUpdated.DEPARTMENT
                    EditFieldType.BIO -> ProfileUpdatedEvent.FieldUpdated.BIO
                    EditFieldType.LOCATION -> ProfileUpdatedEvent.FieldUpdated.LOCATION
                    else -> null
                }?.also {
                    AnalyticsLogger.instance.logEvent(
                        ProfileUpdatedEvent(
                            userId = myProfile.id,
                            email = myProfile.email,
                            fieldsUpdated = it
                        )
                    )
                }
            }

            hideKeyboard()
        }
    )
}
