package app.goal.usecase

import app.goal.model.Timeline

interface GoalListProvider {
    /**
     * Suspending call keyed by id; the resulting list holds Timeline entries.
     */
    suspend fun getGoalList(id: Long): List<Timeline>
}
