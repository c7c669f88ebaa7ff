package app.nomination

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.nomination.usecase.ParentNominationCreator
import app.nomination.usecase.VideoNominationCreator
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.ui.nomination.habits.HabitSubcategory
import com.quaralio.lite_android.ui.nomination.list.NominationTeamMember

/**
 * Keeps team members and habit subcategories in LiveData; the two creators are passed in at
 * construction.
 */
class NominationCreateViewModel(
    private val context: Context,
    private val getNominationCreatePostCreateNominationDraftInteractor: VideoNominationCreator,
    private val nominateInteractor: ParentNominationCreator
) : BaseViewModel() {
    /**
     * Each instance creates its own NominationViewModel, so navigation state lasts only as long as
     * this view model.
     */
    override val navigator = NominationViewModel()

    private val _teamMembers = MutableLiveData<List<NominationTeamMember>>()

    private val _habitSubcategories = MutableLiveData<List<HabitSubcategory>>()
}
