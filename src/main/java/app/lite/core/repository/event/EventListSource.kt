package app.lite.core.repository.event

import app.data.response.ProfileResponse



interface EventListSource {
    /**
     * Both paging arguments are boxed, so null may be passed for either.
     */
    suspend fun listEvents(pageSize: Int?, after: Long?): List<ProfileResponse>
}
