/*
 * Declares Retrofit calls for the unread notification summary and for a paged notification list
 * whose null after, before and items arguments are omitted from the query.
 */
package app.network.api

import app.data.response.NotificationResponse
import app.data.response.NotificationUnreadResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface NotificationApi {

    @GET("/api/v1/notifications/unread")
    suspend fun getUnreadNotifications(): NotificationUnreadResponse

    @GET("/api/v1/notifications")
    suspend fun getNotifications(
        @Query("after") after: Long?,
        @Query("before") before: Long?,
        @Query("items") itemsCount: Int?
    ): List<NotificationResponse>
}
