package app.goal.usecase

import app.goal.model.GoalItem

interface GoalHistoryProvider {
    /**
     * Needs both goalId and userId; the list may hold GoalItem subtypes.
     */
    suspend fun getGoalHistory(goalId: Long, userId: Long): List<GoalItem>
}
