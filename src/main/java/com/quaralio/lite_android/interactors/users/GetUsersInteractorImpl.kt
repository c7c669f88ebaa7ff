/*
 * Serves an event list by running an employee search on the injected repository and returning the
 * profile list held in the search result.
 */
package com.quaralio.lite_android.interactors.users

import app.remote.EmployeeRepository
import app.lite.core.repository.event.EventListSource
import app.data.response.ProfileResponse

class GetUsersInteractorImpl(private val usersDataSource: EmployeeRepository) :
    EventListSource {
    /**
     * Only the offset reaches the search; its other two arguments are fixed to null and an empty
     * string.
     */
    override suspend fun listEvents(
        offset: Int?,
        limit: Long?,
    ): List<ProfileResponse> {
        // limit is not passed on to the data source
        return usersDataSource.searchEmployees(offset, null, "").data
    }
}
