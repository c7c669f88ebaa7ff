package app.goal.usecase

import app.goal.model.Goal

interface GoalDetailProvider {
    /**
     * Yields the same Goal type as GoalDataSource.getGoal for an id.
     */
    suspend fun getGoalDetail(id: Long): Goal
}
