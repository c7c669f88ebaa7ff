/*
 * Backs the profile screen by exposing the user's profile, prize list and progress highlights as
 * LiveData, all filled from construction onward. It also turns edit taps into navigation to a
 * location editor or a text-field editor. The profile comes from a repository stream. Prizes are
 * fetched by the id of the first non-null profile that stream yields, and highlights are read once
 * on the IO dispatcher. Each edit handler reads the latest profile value and builds the params for
 * the target screen from it.
 */
package com.quaralio.lite_android.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.animation.Result2
import app.model.highlights.Highlights
import app.prefs.ResourceProvider
import app.profile.EditLocationNavDirections
import app.profile.EditProfileTextNavDirections
import app.profile.data.ProfileRepository
import app.progress.usecase.ProgressDataSource
import app.dorvora.DorvoRaPrizeSource
import app.dorvora.map.DorvoRaUserPrizeItem
import com.quaralio.R
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.database.entity.Profile
import com.quaralio.lite_android.ui.profile.common.EditFieldType
import com.quaralio.lite_android.ui.profile.edit.EditLocationFragment
import com.quaralio.lite_android.ui.profile.edit.EditProfileTextFieldFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class ProfileViewModel(
    private val getMyProfileInteractor: ProfileRepository,
    private val getRecentPrizesAndStickersInteractor: DorvoRaPrizeSource,
    private val getHighlightsInteractor: ProgressDataSource,
    private val resourceProvider: ResourceProvider,
) : BaseViewModel() {

    private val profileData = MutableLiveData<Profile?>()
    val profile: LiveData<Profile?>
        get() = profileData

    /**
     * Starts as an empty list so observers get a list before any fetch finishes, and it is reset
     * to empty when a fetch fails.
     */
    private val prizesData = MutableLiveData<List<DorvoRaUserPrizeItem>>(emptyList())
    val prizes: LiveData<List<DorvoRaUserPrizeItem>>
        get() = prizesData

    private val highlightsData = MutableLiveData<Highlights?>()
    val highlights: LiveData<Highlights?>
        get() = highlightsData

    init {
        // Every emission, null included, is mirrored into profileData, and the edit handlers below
        // read profile.value, so they act on whatever was emitted last.
        collect(getMyProfileInteractor.observeProfile()) {
            profileData.value = it
        }
        // Does not depend on profileData being set, because loadUserPrizes reads the repository
        // stream itself.
        loadUserPrizes()
        launch {
            val highlights = withContext(Dispatchers.IO) {
                getHighlightsInteractor.getProgressSummary()
            }
            highlightsData.value = highlights
        }
    }

    /** Fetches the prizes again: at start, and each time the profile tab is selected. */
    fun loadUserPrizes() {
        launchThrowable {
            val prizes = withContext(defaultContext) {
                // Suspends until the stream yields a non-null profile; if none ever arrives, no
                // fetch starts and the prize list keeps its current value.
                val profile = getMyProfileInteractor.observeProfile().filterNotNull().first()

                getRecentPrizesAndStickersInteractor.fetchPrizeCollection(profile.id)
            }
            when (prizes) {
                is Result2.Success -> {
                    prizesData.value = prizes.data
                }

                is Result2.Error -> {
                    // Clearing the list keeps prizes from an earlier successful call from staying
                    // on screen next to the error.
                    prizesData.value = emptyList()
                    showError(prizes.exception)
                }
            }
        }
    }

    fun onEditLocationClick() {
        launch {
            // Before the first profile emission profile.value is null, so address is null and the
            // "add" title is chosen.
            val address = profile.value?.address
            // Blank counts as missing: an address of "  " gives the "add" title, while "Paris"
            // gives the "edit" title.
            val title = if (address.isNullOrBlank()) {
                resourceProvider.getString(R.string.lite_profile_add_location)
            } else {
                // getString can return null here, so the "add" string serves as the fallback
                // title.
                resourceProvider.getString(R.string.lite_profile_edit_location)
                    ?: resourceProvider.getString(R.string.lite_profile_add_location)
            }
            val params = EditLocationFragment.Params(address, title)
            navigate(EditLocationNavDirections(params))
        }
    }

    fun onEditNameClick() {
        launch {
            // Unlike the other fields, the name always gets the edit title, with no add/edit
            // choice on whether it is blank.
            val params = EditProfileTextFieldFragment.newParams(
                EditFieldType.NAME,
                profile.value?.fullName,
                resourceProvider.getString(R.string.lite_profile_edit_full_name)
            )
            navigate(EditProfileTextNavDirections(params))
        }
    }

    fun onEditDepartmentClick() {
        launch {
            val department = profile.value?.department
            // Follows the same blank-means-add rule as the location, with the current department
            // passed through as the field's starting text.
            val title = if (department.isNullOrBlank()) {
                resourceProvider.getString(R.string.lite_profile_add_department)
            } else {
                resourceProvider.getString(R.string.lite_profile_edit_department)
                    ?: resourceProvider.getString(R.string.lite_profile_add_department)
            }
            val params = EditProfileTextFieldFragment.newParams(
                EditFieldType.DEPARTMENT,
                department,
                title
            )
            navigate(EditProfileTextNavDirections(params))
        }
    }

    fun onEditTitleClick() {
        launch {
            val profileTitle = profile.value?.position
            // The profile's position field feeds the title editor; the same add/edit choice and
            // null fallback apply.
            val title = if (profileTitle.isNullOrBlank()) {
                resourceProvider.getString(R.string.lite_profile_add_title)
            } else {
                resourceProvider.getString(R.string.lite_profile_edit_title)
                    ?: resourceProvider.getString(R.string.lite_profile_add_title)
            }
            val params = EditProfileTextFieldFragment.newParams(
                EditFieldType.TITLE,
                profileTitle,
                title
            )
            navigate(EditProfileTextNavDirections(params))
        }
    }

    fun onEditBioDescriptionClick() {
        launch {
            val description = profile.value?.about
            // The about field is edited as the bio; the same blank check picks between the add and
            // edit titles.
            val title = if (description.isNullOrBlank()) {
                resourceProvider.getString(R.string.lite_profile_add_description)
            } else {
                resourceProvider.getString(R.string.lite_profile_edit_description)
                    ?: resourceProvider.getString(R.string.lite_profile_add_description)
            }
            val params = EditProfileTextFieldFragment.newParams(
                EditFieldType.BIO,
                description,
                title
            )
            navigate(EditProfileTextNavDirections(params))
        }
    }
}
