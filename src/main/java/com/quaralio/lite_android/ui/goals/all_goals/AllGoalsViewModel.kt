/*
 * Holds the state for a screen of team habit categories. It observes teams from the repository,
 * turns them into display rows through HabitFlattener, and tracks the filter, loading and error
 * flags. Creating it starts a network refresh right away. Clicks are routed through the nested
 * nomination view model, which also serves as the navigator.
 */
package com.quaralio.lite_android.ui.goals.all_goals

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.distinctUntilChanged
import com.quaralio.R
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.io.enums.GoalMembersType
import app.dialog.confirm.BaseScreen
import app.remote.TeamRepository
import app.goals.nomination.GoalNominationViewModel

class AllGoalsViewModel(private val dataSource: TeamRepository) : BaseViewModel() {

    override val navigator: BaseScreen
        get() = nominationViewModel

    val nominationViewModel = GoalNominationViewModel()
    val filter = MutableLiveData(GoalMembersType.ALL)
    val hasError = MutableLiveData(false)
    val goalIcons = listOf(R.drawable.lite_ic_development, R.drawable.lite_ic_performance, R.drawable.lite_ic_celebration)
    private val loadingState = MutableLiveData(true)
    /**
     * Emits only when the loading flag actually changes, so repeated true or false writes do not
     * notify observers again.
     */
    val isLoading = loadingState.distinctUntilChanged()
    val categories = dataSource.observeTeams()
    val habits = Transformations.map(categories, HabitFlattener())

    init {
        getHabits()
    }

    fun applyFilter(filter: GoalMembersType) {
        this.filter.value = filter
        // The filter bottom sheet observes categoryClicks and dismisses itself when it emits.
        nominationViewModel.categoryClicks.value = null
    }

    /**
     * Java callers see this method as loadHabits.
     */
    @JvmName("loadHabits")
    fun getHabits() {
        loadingState.value = true
        // On failure the error flag is raised and loading ends; on success both flags are cleared
        // once getTeams returns.
        launchCatching(onFailure = {
            hasError.value = true
            loadingState.value = false
        }) {
            dataSource.getTeams(loadFromNet = true)
            hasError.value = false
            loadingState.value = false
        }
    }
}
