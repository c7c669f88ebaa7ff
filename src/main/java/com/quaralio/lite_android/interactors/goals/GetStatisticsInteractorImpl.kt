/*
 * Provides the stats for a user's goals at a given frequency, handing the frequency and user id to
 * the repository on the IO dispatcher and returning the resulting Stat list as is.
 */
package com.quaralio.lite_android.interactors.goals

import app.data.response.Stat
import app.goal.usecase.GoalFrequencyProvider
import app.remote.GoalRepository
import com.quaralio.lite_android.io.enums.GoalFrequency
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetStatisticsInteractorImpl(
    private val goalsDataSource: GoalRepository
) : GoalFrequencyProvider {

    override suspend fun getGoalsByFrequency(frequency: GoalFrequency, userId: Long): List<Stat> {
        return withContext(Dispatchers.IO) {
            goalsDataSource.getGoalsByFrequency(frequency, userId)
        }
    }
}
