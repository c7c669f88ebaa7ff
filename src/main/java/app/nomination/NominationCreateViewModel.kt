/*
 * Holds the state and actions of the nomination create screen: team members and habit
 * subcategories as LiveData, navigation to the teammate and habit pickers, and nomination
 * submission. Navigation events go through the NominationViewModel navigator, which
 * nominationState also returns. nominate starts a coroutine with the base class's launch and
 * passes the action to the imported nominate function.
 */
package app.nomination

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import app.nomination.usecase.ParentNominationCreator
import app.nomination.usecase.VideoNominationCreator
import com.quaralio.R
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.ui.nomination.nominate as createNomination
import com.quaralio.lite_android.ui.nomination.habits.HabitSubcategory
import com.quaralio.lite_android.ui.nomination.list.NominationTeamMember

class NominationCreateViewModel(
    val context: Context,
    val createNominationDraftInteractor: VideoNominationCreator,
    private val nominateInteractor: ParentNominationCreator
) : BaseViewModel() {
    override val navigator = NominationViewModel()

    /** The events the nomination screens observe. */
    val nominationState: NominationViewModel get() = navigator

    val teamMembers = MutableLiveData<List<NominationTeamMember>>()

    /**
     * Nullable, so observers may receive null as well as a list.
     */
    val habitSubcategories = MutableLiveData<List<HabitSubcategory>?>()

    fun updateHabits(habits: List<HabitSubcategory>) {
        habitSubcategories.value = habits
    }

    fun openTeammates() {
        navigate(ActionOnlyNavDirections(R.id.addTeammateFragment))
    }

    fun openHabits() {
        navigate(ActionOnlyNavDirections(R.id.lite_action_nominationmessagefragment_to_lite_nominationmultiselecthabitfragment))
    }

    /**
     * The alias gives the imported function a different name, so this call cannot resolve to this
     * class's own nominate member, which Kotlin would otherwise prefer.
     */
    fun nominate(action: NominateAction) = launch { createNomination(action) }
}
