/*
 * Fetches a goal's summary from the repository on the IO dispatcher and returns it as the goal
 * detail. Any exception from the repository reaches the caller.
 */
package com.quaralio.lite_android.interactors.goals

import app.goal.model.Goal
import app.goal.usecase.GoalDetailProvider
import app.remote.GoalRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TogglePrivacyInteractorImpl(
    private val goalsDataSource: GoalRepository
) : GoalDetailProvider {
    override suspend fun getGoalDetail(goalId: Long): Goal = withContext(Dispatchers.IO) {
        goalsDataSource.getGoalSummary(goalId)
    }
}
