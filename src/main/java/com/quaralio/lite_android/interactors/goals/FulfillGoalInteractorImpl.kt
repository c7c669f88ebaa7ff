/*
 * Adapts the goal repository to the GoalDataSource contract: each call moves to the IO dispatcher,
 * passes the id through unchanged and returns the repository's result, with the summary taken from
 * the repository's detail lookup.
 */
package com.quaralio.lite_android.interactors.goals

import app.goal.model.Goal
import app.goal.model.SystemGoal
import app.goal.usecase.GoalDataSource
import app.remote.GoalRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FulfillGoalInteractorImpl(
    private val goalsDataSource: GoalRepository
) : GoalDataSource {

    override suspend fun getGoal(id: Long): Goal {
        return withContext(Dispatchers.IO) {
            goalsDataSource.getGoal(id)
        }
    }

    override suspend fun getGoalSummary(id: Long): SystemGoal {
        return withContext(Dispatchers.IO) {
            goalsDataSource.getGoalDetail(id)
        }
    }
}
