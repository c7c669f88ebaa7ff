/*
 * Loads the timeline list for an id by calling the repository's goal list lookup on the IO
 * dispatcher and returning its entries unchanged.
 */
package com.quaralio.lite_android.interactors.goals

import app.goal.model.Timeline
import app.goal.usecase.GoalListProvider
import app.remote.GoalRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetTimelineInteractorImpl(
    private val goalsDataSource: GoalRepository
) : GoalListProvider {

    override suspend fun getGoalList(id: Long): List<Timeline> {
        return withContext(Dispatchers.IO) {
            goalsDataSource.getGoals(id)
        }
    }

}
