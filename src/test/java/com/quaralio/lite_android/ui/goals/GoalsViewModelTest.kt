/*
 * Exercises GoalsViewModel against a signed-in backend, reading results from its LiveData after
 * waiting on the main thread. Each test starts from signedIn, which builds the view model, loads
 * the goals and waits for them. Tests then take the user's one Goal and drive detail, privacy and
 * fulfilment calls. Results are checked through navigation commands and events.
 */
package com.quaralio.lite_android.ui.goals

import app.dialog.confirm.NavigationCommand
import app.goals.dialog.GoalsToEducateDialogAction
import app.goal.model.Fulfillment
import app.goal.model.Goal
import app.goal.model.NumberRating
import app.goal.model.SystemGoal
import app.timeline.model.TimelineHabit
import com.quaralio.lite_android.database.LiteDatabase
import com.quaralio.lite_android.interactors.profile.GetMyProfileInteractorImpl
import com.quaralio.R
import com.quaralio.lite_android.io.enums.GoalFrequency
import com.quaralio.lite_android.io.enums.GoalStatus
import com.quaralio.lite_android.ui.video.record.RecordVideoInteractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * My goals through goalsModule's interactors and the goals data source to the stand-in server: the
 * week's goals, a goal's detail with its statistics and timeline, logging progress, sharing it.
 */
@RunWith(RobolectricTestRunner::class)
class GoalsViewModelTest {

    /**
     * The view model returned already holds a non-null goals list, so tests can read goals.value
     * directly.
     */
    private fun signedIn(email: String = "ben@northwind.example"): GoalsViewModel {
        val koin = GoalsBackend.signIn(email)
        // as goalsModule builds it; the profile and record interactors as profileModule and videoModule do
        val profile = GetMyProfileInteractorImpl(koin.get<LiteDatabase>().profilesDao(), koin.get())
        val recordVideoInteractor = RecordVideoInteractor(RuntimeEnvironment.getApplication(),
            koin.get<LiteDatabase>().recordVideoDraftDao(), koin.get())
        // Dependencies not built by hand are resolved from the signed-in Koin graph by type, in
        // the constructor's parameter order.
        val viewModel = GoalsViewModel(RuntimeEnvironment.getApplication(), profile, koin.get(), koin.get(), koin.get(),
            koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), recordVideoInteractor, koin.get())
        // timelineItems gets an observer for the whole test because a LiveData is only active
        // while observed, and the detail test waits on its value.
        viewModel.timelineItems.observeForever { }
        viewModel.getGoals()
        GoalsBackend.awaitMain { viewModel.goals.value != null }
        return viewModel
    }

    /**
     * Drops SystemGoal entries. single() fails the test if the user has no Goal or more than one.
     */
    private fun GoalsViewModel.myGoal() = goals.value!!.filterIsInstance<Goal>().single()

    @Test
    fun theWeeksGoalsAndAGoalsDetailWithStatisticsAndTimeline() {
        val viewModel = signedIn()
        // the company's goals come before the user's own
        assertTrue(viewModel.goals.value!!.first() is SystemGoal)
        val goal = viewModel.myGoal()
        assertEquals("Helping hand", goal.subCategoryName)

        viewModel.openDetails(goal)
        // the goal's screen opens and shows what is loaded
        assertEquals(R.id.action_goalsFragment_to_detailedHabitFragment,
            (viewModel.navigationEventsLiveData.value as NavigationCommand.ToDirectionCommand).direction.actionId)
        GoalsBackend.awaitMain { viewModel.timelineItems.value != null }
        assertEquals("Helped a colleague out", viewModel.habit.value!!.subCategoryDescription)
        assertEquals(GoalFrequency.WEEKLY, viewModel.habit.value!!.frequency)
        val daily = viewModel.statisticsLive.value!!
        // Six statistics points for the weekly habit; the monthly period below also gives six.
        assertEquals(6, daily.size)
        // another period reloads the statistics
        viewModel.setPeriod(GoalFrequency.MONTHLY)
        // Compares by identity, so a new list with equal contents still ends the wait.
        GoalsBackend.awaitMain { viewModel.statisticsLive.value !== daily }
        assertEquals(6, viewModel.statisticsLive.value!!.size)

        viewModel.updateRating(viewModel.habit.value!!)
        GoalsBackend.awaitMain { viewModel.rating.value != null }
        assertTrue(viewModel.rating.value is NumberRating)
    }

    @Test
    fun sharingAGoalTogglesItsPrivacy() {
        val viewModel = signedIn()
        val goal = viewModel.myGoal()
        viewModel.togglePrivacy(goal)
        GoalsBackend.awaitMain { viewModel.events.goalEvent.value != null }
        // The event's share must be the opposite of the value read before toggling; for example,
        // true before gives false after.
        assertEquals(!goal.share, viewModel.events.goalEvent.value!!.share)
    }

    @Test
    fun aStrategicGoalAtItsWeeklyLimitAsksToSlowDownAndSendsNothing() {
        val viewModel = signedIn()
        val goal = viewModel.myGoal()
        // Ten DONE fulfillments with timestamps 0 to 9.
        val done = List(10) { Fulfillment(it.toLong(), 0, GoalStatus.DONE) }
        // A BOUNDLESS copy of the user's goal that keeps its id, so a request would reach the real
        // goal.
        val strategic = Goal(goal.id, GoalFrequency.BOUNDLESS, true, false, false, done, null, "Helping hand", goal.userId,
            goal.subCategoryId, false, 0, 1024)
        viewModel.fulfillGoal(strategic)
        GoalsBackend.awaitMain { viewModel.navigationEventsLiveData.value != null }
        val direction = (viewModel.navigationEventsLiveData.value as NavigationCommand.ToDirectionCommand).direction
        assertEquals(R.id.lite_action_goalsFragment_to_lite_dialogStrategyAbuse, direction.actionId)
        // The user's goal is unchanged after the dialog, so no fulfilment was applied.
        assertEquals(goal, viewModel.myGoal())
    }

    @Test
    fun aStrategicGoalLoggedASecondTimeCanBeLoggedAgainAfterTheCoolDown() {
        val viewModel = signedIn()
        // The app config has to be loaded first, because the expected cool-down hour comes from
        // it.
        viewModel.requestAppConfig()
        GoalsBackend.awaitMain { viewModel.appConfig != null }
        val goal = viewModel.myGoal()
        val once = listOf(Fulfillment(1, 0, GoalStatus.DONE))
        // an id the server doesn't hold: the dialog comes before the log, which is then refused, so the
        // server's goals stay as the screen tests find them
        val strategic = Goal(-1, GoalFrequency.BOUNDLESS, true, false, false, once, null, "Helping hand", goal.userId,
            goal.subCategoryId, false, 0, 1024)
        // Captured before the call, in seconds. If now is 1000, the expected value is 4600 within
        // plus or minus 60, which absorbs the request's delay.
        val now = System.currentTimeMillis() / 1000
        viewModel.fulfillGoal(strategic)
        GoalsBackend.awaitMain { viewModel.navigationEventsLiveData.value != null }
        // Any other dialog direction fails the cast and so fails the test.
        val direction = (viewModel.navigationEventsLiveData.value as NavigationCommand.ToDirectionCommand).direction as GoalsToEducateDialogAction
        // in epoch seconds, as the server's next_fulfill_at: the settings' hour from now
        assertEquals(now + 3600.0, direction.nextFulfillAt.toDouble(), 60.0)
    }
}
