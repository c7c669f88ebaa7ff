/*
 * Adapts the user API for employee data. The highlights response is mapped into a Company and
 * count model with defaults for missing fields, while the search and list calls pass straight
 * through with some arguments fixed.
 */
package com.quaralio.lite_android.data_source

import app.model.highlights.Company
import app.model.highlights.Highlights
import app.data.response.HabitSubcategoryResponse
import app.data.response.PagedList
import app.network.api.UserApi
import app.remote.EmployeeRepository
import com.quaralio.lite_android.io.enums.HighlightsMeasureType

class UsersDataSourceImpl(
    private val usersApi: UserApi
) : EmployeeRepository {
    override suspend fun getEmployeeDetail(userId: Long): Highlights {
        val highlights = usersApi.getUserHighlights(userId)
        // A missing company gives empty strings. The measure type is matched against each enum
        // value, and a null or unknown value falls back to UNKNOWN; for example, a measureType no
        // entry carries maps to HighlightsMeasureType.UNKNOWN.
        val company = Company(
            highlights.withCompany?.companyName.orEmpty(),
            highlights.withCompany?.companyImageUrl.orEmpty(),
            highlights.withCompany?.amount.orEmpty(),
            HighlightsMeasureType.values()
                .firstOrNull { it.value == highlights.withCompany?.measureType }
                ?: HighlightsMeasureType.UNKNOWN
        )
        // Missing counts become 0, so a null surpriseBoxesCount or prizesCount never reaches the
        // model.
        return Highlights(
            company,
            highlights.surpriseBoxesCount ?: 0,
            highlights.prizesCount ?: 0
        )
    }

    /**
     * The third API argument is always passed as null, and the query string is forwarded
     * unchanged.
     */
    override suspend fun searchEmployees(
        limit: Int?, cursor: Long?, query: String
    ) = usersApi.getUsers(limit, cursor, null, query)

    /**
     * Only subcategories of type "habit" are requested. Paging moves forward from the cursor,
     * since before is always null.
     */
    override suspend fun getEmployeeList(
        userId: Long,
        limit: Int?,
        cursor: Long?,
    ): PagedList<HabitSubcategoryResponse> =
        usersApi.getUserSubCategories(
            userId = userId,
            type = "habit",
            after = cursor,
            before = null,
            items = limit
        )
}
