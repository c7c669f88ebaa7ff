package app.notification.usecase

import com.quaralio.lite_android.io.model.notification.NotificationItem

interface NotificationDataSource {
    /**
     * Takes no paging arguments, unlike NotificationListProvider.getNotificationList.
     */
    suspend fun getNotifications(): List<NotificationItem>
}
