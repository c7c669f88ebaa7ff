/*
 * Serves notifications from the local store only: getNotifications returns whatever repo.getAll()
 * holds, with no network call or paging.
 */
package com.quaralio.lite_android.interactors.notifications

import app.domain.repository.NotificationLocalStore
import app.notification.usecase.NotificationDataSource
import com.quaralio.lite_android.io.model.notification.NotificationItem

class GetCachedNotificationsInteractorImpl(
    private val repo: NotificationLocalStore
) : NotificationDataSource {
    override suspend fun getNotifications(): List<NotificationItem> = repo.getAll()
}
