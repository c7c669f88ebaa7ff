/*
 * Holds the state behind a week list of goals, one goal's detail screen and its statistics, and
 * the marking of goals as fulfilled. The data arrives through suspend providers run in
 * launchCatching or launchThrowable blocks, is written to private MutableLiveData fields and is
 * exposed to the views as read-only LiveData. getGoals fills the list. openDetails navigates
 * first, then loads the detail, its statistics and its timeline. A change of journeyPeriod reloads
 * the statistics for whichever goal habitData holds. The fulfill methods replace the goal in the
 * list at once and then apply the server's answer, reading limits from appConfig, which
 * requestAppConfig must fill first or defaults apply.
 */
package com.quaralio.lite_android.ui.goals

import android.content.Context
import androidx.databinding.Observable
import androidx.navigation.ActionOnlyNavDirections
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.BindingAdapters
import app.analytics.event.AnalyticsLogger
import app.analytics.event.HabitFulfilledEvent
import app.analytics.event.HabitUpdatedEvent
import app.data.response.AppConfig
import app.data.response.Stat
import app.dialog.confirm.BaseScreen
import app.feed.model.CreatedReaction
import app.goal.model.Fulfillment
import app.goal.model.Goal
import app.goal.model.GoalDetailed
import app.goal.model.GoalItem
import app.goal.model.Rating
import app.goal.model.SystemGoal
import app.goal.model.Timeline
import app.goal.usecase.GoalDataSource
import app.goal.usecase.GoalDetailProvider
import app.goal.usecase.GoalFrequencyProvider
import app.goal.usecase.GoalHistoryProvider
import app.goal.usecase.GoalListProvider
import app.goal.usecase.GoalProgressCalculator
import app.goal.usecase.GoalProgressProvider
import app.goals.dialog.GoalsEventViewModel
import app.goals.dialog.GoalsToAbuseDialogAction
import app.goals.dialog.GoalsToEducateDialogAction
import app.list.delegates.ListItem
import app.prefs.AppPreferences
import app.prefs.ResourceProvider
import app.profile.data.ProfileRepository
import app.remote.SettingsRepository
import app.timeline.model.TimelineHabit
import app.timeline.model.TimelineImageReview
import app.timeline.model.TimelineNominate
import app.timeline.model.TimelineNumberReview
import app.timeline.model.TimelineRatingReview
import com.quaralio.R
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.database.entity.Profile
import com.quaralio.lite_android.io.enums.GoalFrequency
import com.quaralio.lite_android.io.enums.GoalStatus
import com.quaralio.lite_android.ui.video.record.RecordVideoInteractor
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneOffset
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class GoalsViewModel(
    val context: Context,
    getMyProfileInteractor: ProfileRepository,
    val prefsProvider: AppPreferences,
    val getMyGoalsInteractor: GoalHistoryProvider,
    val getDetailedGoalInteractor: GoalProgressProvider,
    val getTimelineInteractor: GoalListProvider,
    val togglePrivacyInteractor: GoalDetailProvider,
    val fulfillGoalInteractor: GoalDataSource,
    val getStatisticsInteractor: GoalFrequencyProvider,
    val getMeasureSuccessTypesInteractor: GoalProgressCalculator,
    val appConfigDataSource: SettingsRepository,
    val recordVideoInteractor: RecordVideoInteractor,
    val resourceProvider: ResourceProvider
) : BaseViewModel() {
    /**
     * Filled by requestAppConfig; fulfillMission reads its cooldown and week limit from it,
     * falling back to 0 seconds and 10 while it is null.
     */
    var appConfig: AppConfig? = null
    /**
     * Read only through null fallbacks: team id 1 in the privacy analytics event and an empty name
     * in the restrict dialog.
     */
    var profile: Profile? = null
    var pendingGoalDetails: CreatedReaction? = null

    /**
     * Returns the same GoalsEventViewModel instance that the methods below post their events to.
     */
    override val navigator: BaseScreen get() {
        return events
    }

    val events = GoalsEventViewModel()
    private val scope = CoroutineScope(Job() + Dispatchers.Default)
    val isLoading = MutableLiveData(true)
    val emptyState = MutableLiveData(false)


    /**
     * The profile flow is collected on Dispatchers.Default and turned into LiveData, so it is
     * collected only while the LiveData has active observers.
     */
    val profileLiveData =
        getMyProfileInteractor.observeProfile().flowOn(Dispatchers.Default)
            .asLiveData()

    /** The detail's compare tab: the team's average and top instead of the goal's baseline and target. */
    @JvmField val teamSelected = MutableLiveData(false)
    /**
     * Starts at DAILY; the callback registered in init reloads statistics whenever set() changes
     * the value.
     */
    var journeyPeriod = ObservableField(GoalFrequency.DAILY)
    private val habitData = MutableLiveData<GoalDetailed>()
    val habit: LiveData<GoalDetailed> = habitData
    private val goalsData = MutableLiveData<List<GoalItem>>()
    val goals: LiveData<List<GoalItem>> = goalsData
    private val ratingData = MutableLiveData<Rating>()
    val rating: LiveData<Rating> = ratingData
    private val timelineData = MutableLiveData<List<Timeline>>()
    /**
     * Rebuilds the whole item list each time timelineData changes, in the same order as the
     * source; a parent type with any ordinal other than the three listed adds nothing.
     */
    val timelineItems: LiveData<List<ListItem>> = timelineData.map { data ->
        val items = ArrayList<ListItem>()
        for (item in data) {
            // type ordinals: 0 nominate, 1 review, 2 habit; other types are skipped
            when (item.parentType.ordinal) {
                0 -> items.add(
                    TimelineNominate(
                        item.id,
                        item.title,
                        item.message ?: "",
                        item.fullName,
                        item.iconUrl ?: "",
                        item.createdAt
                    )
                )
                // review items are mapped by the ordinal of their success type
                1 -> when (item.successType?.ordinal) {
                    // These types keep a numeric rating; rating is converted to float and rounded,
                    // so 3.6 becomes 4 and a null rating becomes 0.
                    0, 1, 6 -> items.add(
                        TimelineNumberReview(
                            item.id,
                            item.title,
                            item.message ?: "",
                            item.fullName,
                            item.rating?.toFloat()?.roundToInt() ?: 0,
                            item.iconUrl ?: "",
                            item.hashtags?.map { it.name } ?: emptyList(),
                            item.createdAt
                        )
                    )
                    // These types show the rating through ratingIcon and stringifiedRating instead
                    // of a number.
                    2, 4, 5 -> items.add(
                        TimelineImageReview(
                            item.id,
                            item.title,
                            item.message ?: "",
                            item.fullName,
                            item.iconUrl ?: "",
                            item.hashtags?.map { it.name } ?: emptyList(),
                            item.ratingIcon,
                            item.stringifiedRating,
                            item.createdAt
                        )
                    )
                    3 -> items.add(
                        TimelineRatingReview(
                            item.id,
                            item.title,
                            item.message ?: "",
                            item.fullName,
                            item.rating?.toFloat()?.roundToInt() ?: 0,
                            item.iconUrl ?: "",
                            item.hashtags?.map { it.name } ?: emptyList(),
                            item.createdAt
                        )
                    )
                    else -> throw Exception("timeline review item without success type")
                }
                2 -> items.add(
                    TimelineHabit(
                        item.id,
                        item.title,
                        item.message ?: "",
                        item.fullName,
                        item.iconUrl ?: "",
                        item.createdAt
                    )
                )
            }
        }
        items
    }
    val busyData = MutableLiveData(false)
    val busy: LiveData<Boolean> = busyData

    private val initialLoadingData = MutableLiveData(true)
    /**
     * Passes a value on only when it differs from the previous one, so repeated equal values do
     * not reach observers.
     */
    val initialLoading = initialLoadingData.distinctUntilChanged()

    private val statisticsData = MutableLiveData<List<Stat>>()
    val statisticsLive: LiveData<List<Stat>> = statisticsData
    /**
     * Draft flow from the recorder, collected on defaultContext and exposed as LiveData like the
     * profile.
     */
    val videoDraft = recordVideoInteractor.draftFlow
        .flowOn(defaultContext)
        .asLiveData()

    init {
        // Any change to journeyPeriod, including one made by setPeriod, starts a statistics load;
        // when no goal detail has been loaded yet, that load does nothing.
        journeyPeriod.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                loadStatistics()
            }
        })
    }

    /** The period label's click: opens the period selector. */
    @JvmField val onProgressLabelClick = Runnable {
        events.signalEvent.value = null
    }

    fun setPeriod(period: GoalFrequency) {
        // The period is set first, so the statistics load for the new period has begun before the
        // event below is posted.
        journeyPeriod.set(period)
        events.secondSignalEvent.value = null
    }

    @JvmField val onStatusLabelClick = Runnable {
        teamSelected.value = true
    }
    @JvmField val onGoalAmountClick = Runnable {
        teamSelected.value = false
    }

    /**
     * today and the week range are fixed when the view model is built, while currentDate can
     * change; getGoals queries the week of currentDate but reports weekStart to weekEnd.
     */
    val today = LocalDate.now()
    var currentDate = LocalDate.now()
    val weekRange = BindingAdapters.weekRange(today)
    var weekStart = weekRange.first
    var weekEnd = weekRange.second

    /**
     * System goals are always sent on; plain goals are ignored while loadingLiveData holds true.
     */
    fun fulfillGoal(goal: GoalItem) {
        when (goal) {
            is SystemGoal -> fulfillSystemMission(goal)
            is Goal -> {
                if (loadingLiveData.value != true) {
                    fulfillMission(goal)
                }
            }
        }
    }

    fun togglePrivacy(goal: GoalItem) {
        // The first block re-sends the original goal on goalItemEvent; the second fetches the
        // goal's detail and copies its share flag into the held detail.
        launchCatching({
            events.goalItemEvent.value = goal
        }) {
            val detailedGoalResponse = togglePrivacyInteractor.getGoalDetail(goal.id)
            events.goalEvent.value = detailedGoalResponse
            habitData.value?.let {
                it.share = detailedGoalResponse.share
                // The same object is assigned again after its share field has been mutated, so
                // that observers of habit are notified.
                habitData.value = it
            }

            // Logs only when a detail is loaded and it has a user id; the team id falls back to 1
            // when the profile is null.
            habitData.value?.let { habitResponse ->
                habitResponse.userId?.let { it ->
                    AnalyticsLogger.instance.logEvent(
                        HabitUpdatedEvent(
                            habitResponse.id,
                            it,
                            profile?.teamId ?: 1L,
                            habitResponse.share
                        )
                    )
                }
            }
        }
    }

    @JvmName("loadGoals")
    fun getGoals() {
        launchCatching({
            // Empty state is shown only when no goals have been loaded yet, so a list that is
            // already on screen is left in place.
            if (goalsData.value.isNullOrEmpty()) {
                emptyState.postValue(true)
            }
        }) {
            // Monday-started week containing currentDate; both ends become UTC start-of-day epoch
            // seconds before the history query.
            val (startDate, endDate) = BindingAdapters.weekRangeFrom(
                currentDate,
                DayOfWeek.MONDAY
            )
            val start = startDate.startOfDayEpoch()
            val end = endDate.startOfDayEpoch()
            goalsData.value = getMyGoalsInteractor.getGoalHistory(start, end)
            // The empty state is cleared after the list is set, and then the week range is sent to
            // the view.
            emptyState.value = false
            events.dateRangeEvent.value = weekStart to weekEnd
        }
    }

    fun openDetails(goal: GoalItem) {
        // the goal's screen, which shows what this loads
        navigate(ActionOnlyNavDirections(R.id.action_goalsFragment_to_detailedHabitFragment))
        // Runs after navigation. The detail and its statistics are set only when a detail is
        // returned, but the timeline is loaded either way.
        launchThrowable {
            val goalDetailed = getDetailedGoalInteractor.getGoalProgress(goal.id)
            goalDetailed?.let {
                habitData.value = it
                loadStatistics(goalDetailed.id)
            }
            timelineData.value = getTimelineInteractor.getGoalList(goal.id)
        }
    }

    fun requestAppConfig() {
        launchThrowable {
            // The fetch runs in defaultContext nested inside ioContext. The config event is posted
            // afterwards, back in the launch's own context.
            withContext(ioContext) {
                appConfig = withContext(defaultContext) {
                    appConfigDataSource.fetchSettings()
                }
            }
            events.configEvent.value = appConfig
        }
    }


    private fun loadStatistics() {
        launchThrowable {
            // Needs a loaded detail; when habit holds nothing, a period change loads no
            // statistics.
            habit.value?.let { loadStatistics(it.id) }
        }
    }

    /**
     * Loads the goal [id]'s statistics for the period picked. A period picked while they load has its own
     * load, and an earlier period's answer that comes last is dropped: the statistics stay the label's.
     */
    private suspend fun loadStatistics(id: Long) {
        // Captures the period before the request so that it can be compared with the current one
        // afterwards; the field is never null here because it starts at DAILY.
        val period = journeyPeriod.get()!!
        val stats = getStatisticsInteractor.getGoalsByFrequency(period, id)
        if (period == journeyPeriod.get()) statisticsData.value = stats
    }

    fun updateRating(detailedGoalResponse: GoalDetailed) {
        launchThrowable {
            // Uses whatever statistics are present at call time; this is null if no statistics
            // load has finished yet.
            ratingData.value = getMeasureSuccessTypesInteractor.calculateGoalProgress(
                detailedGoalResponse,
                statisticsLive.value
            )
        }
    }

    fun deleteVideoDraft() {
        launchThrowable {
            recordVideoInteractor.deleteRecordVideoDraft()
        }
    }


    private fun LocalDate.startOfDayEpoch(): Long {
        // Seconds since the epoch at UTC midnight of the date; each day later adds 86400.
        return atStartOfDay(ZoneOffset.UTC).toInstant().epochSecond
    }

    /**
     * Keeps the goal's position: from [A, B, C], a new B gives [A, B', C]. Every entry with that
     * id is removed, and the new goal goes in at the first one's index.
     */
    private fun replaceGoalInList(goal: GoalItem) {
        val list = goalsData.value.orEmpty().toMutableList()
        val index = list.indexOfFirst { it.id == goal.id }
        if (index != -1) {
            list.removeIf { it.id == goal.id }
            list.add(index, goal)
        }
        // Assigned even when no entry matched, so observers are notified with an unchanged copy of
        // the list.
        goalsData.value = list
    }


    fun fulfillSystemMission(goal: SystemGoal) {
        // The first block sends the goal and puts the unchanged goal back into the list.
        launchCatching({
            events.secondGoalItemEvent.value = goal
            replaceGoalInList(goal)
        }) {
            // A copy with the same fields except the two booleans, shown before the server call.
            // The result of getGoalSummary is not stored here.
            replaceGoalInList(SystemGoal(goal.id, goal.frequency, false, true, goal.share, goal.subCategoryIconImageUrl,
                goal.subCategoryName, goal.userId, goal.successType, goal.description))
            fulfillGoalInteractor.getGoalSummary(goal.id)
        }
    }

    private fun fulfillMission(goal: Goal) {
        // The first block sends the goal and restores it, unchanged, in the list.
        launchCatching({
            events.secondGoalItemEvent.value = goal
            replaceGoalInList(goal)
        }) {
            val secondsToWait = appConfig?.boundlessCooldown ?: 0L
            val fulfillWeekLimit = appConfig?.boundlessFulfillmentWeekLimit ?: 10
            val tempFulfillments = goal.fulfillments.toMutableList()
            val prevFulfillment =
                tempFulfillments.findLast { (it.status == GoalStatus.PARTIALLY_DONE) || (it.id != -1L) }
            prevFulfillment?.let {
                val finalizedFulfillment =
                    Fulfillment(
                        it.id,
                        it.expiresAtMs,
                        GoalStatus.DONE
                    )
                // The matched entry is replaced in the copy; goal.fulfillments itself is not
                // changed.
                tempFulfillments[tempFulfillments.indexOf(it)] = finalizedFulfillment
                // Compares the original count with the limit. With limit 10 and 3 fulfillments,
                // the matched one becomes DONE and a fourth, partly done entry with id -1 is
                // appended.
                if (goal.frequency == GoalFrequency.BOUNDLESS && goal.fulfillments.size < fulfillWeekLimit) {
                    tempFulfillments.add(Fulfillment(-1, 0, GoalStatus.PARTIALLY_DONE, 2))
                }
            }

            // The twelfth argument is now in seconds plus the cooldown: a clock of 5,000,500 ms
            // with a 60-second cooldown gives 5060.
            val detailedFromList = Goal(
                goal.id,
                goal.frequency,
                !goal.strategic,
                true,
                goal.share,
                tempFulfillments,
                goal.subCategoryIconImageUrl,
                goal.subCategoryName,
                goal.userId,
                goal.subCategoryId,
                false, System.currentTimeMillis() / 1000 + secondsToWait, 1024
            )

            val habit = habitData.value
            val measurementSuccessTypeId = habit?.baseline
            val subCategoryId = habit?.target
            val frequency = habit?.frequency
            // The event is logged only when a detail has been opened and its baseline, target and
            // frequency are all non-null.
            if (measurementSuccessTypeId != null && subCategoryId != null && frequency != null) {

                AnalyticsLogger.instance.logEvent(
                    HabitFulfilledEvent(
                        measurementSuccessTypeId,
                        subCategoryId,
                        context.getString(BindingAdapters.titleRes(frequency))
                    )
                )
            }
            // With limit 10, a strategic goal shows the educate dialog at 1 fulfillment and the
            // warning at 5. At 10 or more with the last one DONE, it shows the restrict dialog and
            // returns, so neither the list nor the server is touched.
            if (goal.strategic) {
                val fulfillWeekLimit = appConfig?.boundlessFulfillmentWeekLimit ?: 10
                if (goal.fulfillments.size >= fulfillWeekLimit && goal.fulfillments.last().status == GoalStatus.DONE) {
                    val userName = profile?.name ?: ""
                    navigate(
                        GoalsToAbuseDialogAction(
                            R.drawable.lite_ic_restrict_boundless,
                            R.string.lite_goals_strategy_abuse_restrict,
                            userName
                        )
                    )
                    return@launchCatching
                }
                if (goal.fulfillments.size == 1) {
                    navigate(GoalsToEducateDialogAction(detailedFromList.nextFulfillAt, secondsToWait))
                }
                if (goal.fulfillments.size == 5) {
                    navigate(
                        GoalsToAbuseDialogAction(
                            R.drawable.lite_ic_operational_efficiency,
                            R.string.lite_goals_strategy_abuse_warning, null
                        )
                    )
                }
            }
            // The locally built goal is shown first and then replaced by the server's version of
            // the same id.
            replaceGoalInList(detailedFromList)
            events.secondGoalEvent.value = goal
            val goalSummaryApi = fulfillGoalInteractor.getGoal(goal.id)

            replaceGoalInList(goalSummaryApi)
        }
    }
}
