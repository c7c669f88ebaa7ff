/*
 * One-shot suspending reads of settings and a page of items, plus an unread-count stream that may
 * emit null.
 */
package app.remote

import kotlinx.coroutines.flow.Flow
import com.quaralio.lite_android.io.model.notification.NotificationItem

import app.data.response.NotificationUnreadResponse



/**
 * Notifications. observeUnreadCount returns its value directly, with no continuation.
 */
interface NotificationRepository {
    suspend fun getNotificationSettings(): NotificationUnreadResponse

    /**
     * Both paging arguments are nullable, so a caller may leave either out.
     */
    suspend fun getNotifications(limit: Int?, cursor: Long?): List<NotificationItem>

    fun observeUnreadCount(): Flow<Int?>
}
