package app.goal.usecase

import app.data.response.Stat
import com.quaralio.lite_android.io.enums.GoalFrequency

interface GoalFrequencyProvider {
    /**
     * Takes a frequency and an id and yields a list of Stat entries.
     */
    suspend fun getGoalsByFrequency(goalFrequency: GoalFrequency, id: Long): List<Stat>
}
