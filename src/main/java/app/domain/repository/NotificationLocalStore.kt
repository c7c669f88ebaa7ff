package app.domain.repository

import com.quaralio.lite_android.io.model.notification.NotificationItem



/**
 * Works on whole lists of NotificationItem. Each call completes through its continuation argument.
 */
interface NotificationLocalStore {
    suspend fun clear()

    suspend fun getAll(): List<NotificationItem>

    suspend fun saveAll(list: List<NotificationItem>)
}
