package app.remote

import app.data.response.HabitSubcategoryResponse
import app.data.response.PagedList


interface HabitRepository {
    /**
     * Lists a team's habit entries, matched by query and paged by limit and cursor.
     */
    suspend fun createHabit(teamId: Long, query: String, limit: Int?, cursor: Long?): PagedList<HabitSubcategoryResponse>
}
