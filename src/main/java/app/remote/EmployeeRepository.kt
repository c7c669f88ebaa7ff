package app.remote

import app.model.highlights.Highlights
import app.data.response.HabitSubcategoryResponse
import app.data.response.PagedList
import app.data.response.ProfileResponse


/**
 * Employee lookups. The list calls page with a nullable limit and cursor.
 */
interface EmployeeRepository {
    suspend fun getEmployeeDetail(id: Long): Highlights

    suspend fun getEmployeeList(id: Long, limit: Int?, cursor: Long?): PagedList<HabitSubcategoryResponse>

    suspend fun searchEmployees(limit: Int?, cursor: Long?, query: String): PagedList<ProfileResponse>
}
