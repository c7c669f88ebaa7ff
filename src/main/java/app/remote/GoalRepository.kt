package app.remote

import com.quaralio.lite_android.io.enums.GoalFrequency

import app.goal.model.Goal
import app.goal.model.GoalDetailed
import app.goal.model.GoalItem
import app.goal.model.SystemGoal
import app.goal.model.Timeline
import app.data.response.Stat



/**
 * Goal lookups keyed by a long id.
 */
interface GoalRepository {
    suspend fun getGoal(id: Long): Goal

    suspend fun getGoalDetail(id: Long): SystemGoal

    /**
     * History is looked up by both goal id and user id.
     */
    suspend fun getGoalHistory(goalId: Long, userId: Long): List<GoalItem>

    suspend fun getGoalProgress(id: Long): GoalDetailed

    suspend fun getGoalSummary(id: Long): Goal

    suspend fun getGoals(id: Long): List<Timeline>

    /**
     * Filters by frequency as well as id, and returns stats instead of goals.
     */
    suspend fun getGoalsByFrequency(goalFrequency: GoalFrequency, id: Long): List<Stat>
}
