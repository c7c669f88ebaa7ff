package app.goal.usecase

import app.goal.model.Goal
import app.goal.model.SystemGoal

interface GoalDataSource {
    suspend fun getGoal(id: Long): Goal

    /**
     * Takes the same id as getGoal, but yields the SystemGoal summary type.
     */
    suspend fun getGoalSummary(id: Long): SystemGoal
}
