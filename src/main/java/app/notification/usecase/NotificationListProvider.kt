package app.notification.usecase

import app.animation.Result2
import com.quaralio.lite_android.io.model.notification.NotificationItem

interface NotificationListProvider {
    /**
     * limit and lastId are both nullable; the list is wrapped in Result2.
     */
    suspend fun getNotificationList(limit: Int?, lastId: Long?): Result2<List<NotificationItem>>
}
