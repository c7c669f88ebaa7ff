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
        // Missing company data becomes empty strings. A null or unrecognised measureType maps to
        // UNKNOWN.
        val company = Company(
            name = highlights.withCompany?.companyName.orEmpty(),
            logoUrl = highlights.withCompany?.companyImageUrl.orEmpty(),
            amount = highlights.withCompany?.amount.orEmpty(),
            measureType = HighlightsMeasureType.values()
                .firstOrNull { it.value == highlights.withCompany?.measureType }
                ?: HighlightsMeasureType.UNKNOWN
        )
        return Highlights(
            withCompany = company,
            cheersCount = highlights.surpriseBoxesCount ?: 0,
            prizeMoney = highlights.prizesCount ?: 0
        )
    }

    override suspend fun searchEmployees(
        limit: Int?, cursor: Long?, query: String?
    ) = usersApi.getUsers(limit, cursor, lastValue = null, query)

    override suspend fun getEmployeeList(
        userId: Long,
        limit: Int?,
        cursor: Long?,
    ): PagedList<HabitSubcategoryResponse> =
        usersApi.getUserSubCategories(
            userId = userId,
            type = "habit",
            lastCursor = cursor,
            null,
            pageSize = limit
        )
}
