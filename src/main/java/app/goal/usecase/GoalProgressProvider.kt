package app.goal.usecase

import app.goal.model.GoalDetailed

interface GoalProgressProvider {
    /**
     * Suspending; returns the GoalDetailed for the id.
     */
    suspend fun getGoalProgress(id: Long): GoalDetailed
}
