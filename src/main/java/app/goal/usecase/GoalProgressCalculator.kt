package app.goal.usecase

import app.data.response.Stat
import app.goal.model.GoalDetailed
import app.goal.model.Rating

interface GoalProgressCalculator {
    /**
     * Derives a Rating from a detailed goal and a list of stats.
     */
    suspend fun calculateGoalProgress(goalDetailed: GoalDetailed, stats: List<Stat>?): Rating
}
