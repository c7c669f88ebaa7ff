/*
 * Serves notifications from the API and keeps the unread count in preferences under the
 * notifications_count key. getNotificationSettings stores the fetched unread value, and
 * observeUnreadCount emits it through a flow. That flow reflects the server only after
 * getNotificationSettings has run.
 */
package com.quaralio.lite_android.data_source

import app.remote.NotificationRepository
import app.data.response.NotificationUnreadResponse
import app.client.core.notificationIcon
import app.prefs.AppPreferences
import app.client.core.reactionType
import app.network.api.NotificationApi
import com.quaralio.lite_android.io.model.notification.NotificationItem
import kotlinx.coroutines.flow.Flow

class NotificationDataSourceImpl(
    private val notificationApi: NotificationApi,
    private val preferencesProvider: AppPreferences,
) : NotificationRepository {
    override fun observeUnreadCount(): Flow<Int> =
        preferencesProvider.observeInt("notifications_count")

    override suspend fun getNotificationSettings(): NotificationUnreadResponse {
        val response = notificationApi.getUnreadNotifications()

        // The count is stored before the response is returned, so observers are updated even if
        // the caller ignores the response.
        preferencesProvider.putInt(
            "notifications_count",
            response.unread,
        )

        return response
    }

    /**
     * Pages forward only, using the cursor as the after bound with before always null. A null body
     * becomes an empty string. The notification type sets the icon, and together with the event id
     * it also sets the action.
     */
    override suspend fun getNotifications(
        limit: Int?,
        cursor: Long?,
    ): List<NotificationItem> = notificationApi.getNotifications(
        itemsCount = limit,
        after = cursor,
        before = null,
    ).map { response ->
        NotificationItem(
            id = response.id,
            seen = response.seen,
            body = response.body.orEmpty(),
            eventId = response.eventId,
            senderProfileImageSrc = response.senderProfileImageUrl,
            senderId = response.senderId,
            senderName = response.senderFullName,
            // seconds to milliseconds
            createdAtMs = response.createdAt * 1000,
            notificationType = response.type,
            reactionType = response.type.notificationIcon(),
            notificationAction = response.type.reactionType(response.eventId),
        )
    }
}
