/*
 * Serves goal progress by passing the id to the repository's progress lookup on the IO dispatcher
 * and returning its GoalDetailed result unchanged to the suspending caller.
 */
package com.quaralio.lite_android.interactors.goals

import app.goal.model.GoalDetailed
import app.goal.usecase.GoalProgressProvider
import app.remote.GoalRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetDetailedGoalInteractorImpl(private val goalsDataSource: GoalRepository) : GoalProgressProvider {

    override suspend fun getGoalProgress(id: Long): GoalDetailed {
        return withContext(Dispatchers.IO) {
            goalsDataSource.getGoalProgress(id)
        }
    }
}
