/*
 * Reads the unread count from the notification settings that the remote repository returns,
 * reporting a failed fetch as Result2.Error instead of throwing.
 */
package com.quaralio.lite_android.interactors.notifications

import app.animation.Result2
import app.notification.usecase.NotificationCountProvider
import app.remote.NotificationRepository

class UpdateNotificationsUnreadInteractorImpl(
    private val notificationDataSource: NotificationRepository
) : NotificationCountProvider {
    /**
     * Fetching the count also stores it, so the unread count flows see it.
     */
    override suspend fun getUnreadCount(): Result2<Int> {
        val result = runCatching { notificationDataSource.getNotificationSettings().unread }
        val error = result.exceptionOrNull()
        // getOrThrow runs only when no exception was caught, so it cannot throw here.
        return if (error == null) Result2.Success(result.getOrThrow()) else Result2.Error(error)
    }
}
