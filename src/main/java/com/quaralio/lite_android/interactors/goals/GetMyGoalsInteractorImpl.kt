/*
 * Supplies a goal's history for one user by passing both ids straight to the repository on the IO
 * dispatcher and returning its list of items unchanged.
 */
package com.quaralio.lite_android.interactors.goals

import app.goal.model.GoalItem
import app.goal.usecase.GoalHistoryProvider
import app.remote.GoalRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetMyGoalsInteractorImpl(
    private val goalsDataSource: GoalRepository
) : GoalHistoryProvider {

    override suspend fun getGoalHistory(goalId: Long, userId: Long): List<GoalItem> {
        return withContext(Dispatchers.IO) {
            goalsDataSource.getGoalHistory(goalId, userId)
        }
    }

}
