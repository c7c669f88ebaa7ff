package app.notification.usecase

import app.animation.Result2

interface NotificationCountProvider {
    /**
     * One-shot suspending read wrapped in Result2, unlike the flow in UnreadCountProvider.
     */
    suspend fun getUnreadCount(): Result2<Int>
}
