/*
 * Loads one page of notifications from the remote repository, wraps the outcome in Result2 and
 * refreshes the local store from the first page.
 */
package com.quaralio.lite_android.interactors.notifications

import app.animation.Result2
import app.domain.repository.NotificationLocalStore
import app.notification.usecase.NotificationListProvider
import app.remote.NotificationRepository
import com.quaralio.lite_android.io.model.notification.NotificationItem

class GetNotificationsInteractorImpl(
    private val notificationDataSource: NotificationRepository,
    private val repo: NotificationLocalStore,
) : NotificationListProvider {

    override suspend fun getNotificationList(limit: Int?, lastId: Long?): Result2<List<NotificationItem>> {
        val result = runCatching {
            notificationDataSource.getNotifications(limit, lastId).also {
                // The first page replaces the locally stored notifications
                if (lastId == null) {
                    // Clearing before saving leaves the store holding just this page; pages
                    // fetched with a non-null lastId are returned but not stored.
                    repo.clear()
                    repo.saveAll(it)
                }
            }
        }
        // A failure in the fetch, clear or save all become Result2.Error.
        val error = result.exceptionOrNull()
        return if (error == null) Result2.Success(result.getOrThrow()) else Result2.Error(error)
    }
}
