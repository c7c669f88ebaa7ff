/*
 * Backs the write-post form screen. The title follows the observed profile's full name, and the
 * profile's initials and image URL fill the form's button and subtitle text. Each form callback
 * only navigates to one fixed destination. Both data loads start in the constructor.
 */
package com.quaralio.lite_android.ui.create_post.write_post

import androidx.lifecycle.LiveData
import app.lite.core.repository.TeamMemberSource
import app.profile.data.ProfileRepository
import app.ui.livedata.SingleLiveEvent
import app.dashboard.placeholder.FormViewModel
import com.quaralio.R
import com.quaralio.lite_android.io.model.nomination.TeamMember
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import androidx.lifecycle.MutableLiveData as w
import androidx.navigation.ActionOnlyNavDirections as a_2

class WritePostViewModelImpl(
    getMyProfileInteractor: ProfileRepository,
    getEmployeesInteractor: TeamMemberSource
) : FormViewModel() {

    /**
     * Set with postValue from the profile collector, so observers get updates on the main thread
     * whichever thread the flow emits on.
     */
    private val fullName = w<String>()
    private val employeesInteractor: TeamMemberSource = getEmployeesInteractor

    override val title: LiveData<String> get() = fullName

    override fun onSave() {
        navigate(a_2(R.id.action_writePostFragment_to_checkInFragment))
    }

    override fun onCancel() {
        navigate(a_2(R.id.action_writePostFragment_to_selectHabitsFragment))
    }

    override fun onSubmit() {
        navigate(a_2(R.id.action_writePostFragment_to_photoVideoFragment))
    }

    override fun clearFields() {
        navigate(a_2(R.id.action_writePostFragment_to_tagEmployeesFragment))
    }

    override fun onDelete() {
        navigate(a_2(R.id.action_writePostFragment_to_editPostFragment))
    }

    /**
     * Starts empty and is filled once by the launch in init, so any read before that load finishes
     * sees it empty.
     */
    val teamMembers = mutableListOf<TeamMember>()

    init {
        SingleLiveEvent<Any>()

        collect(
            getMyProfileInteractor.observeProfile().flowOn(Dispatchers.IO)
        ) {
            // Null profiles are skipped, so the title and texts keep their last values.
            if (it != null) {
                fullName.postValue(it.fullName)
                buttonText.set(it.initials)
                subtitleText.set(it.profileImageUrl)
            }
        }

        launch {
            teamMembers.addAll(employeesInteractor.getTeamMembers())
        }
    }
}
