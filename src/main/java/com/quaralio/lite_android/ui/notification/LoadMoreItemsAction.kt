package com.quaralio.lite_android.ui.notification

import app.list.delegates.LoadingItemModel
import com.quaralio.lite_android.io.model.notification.NotificationItem
import kotlinx.coroutines.withContext

internal class LoadMoreItemsAction(
    private val viewModel: NotificationListViewModel
) {
    suspend fun run() {
        with(viewModel) {
            // The loading row is dropped first. The next page is requested after the last
            // NotificationItem's id.
            _notifications.value = _notifications.value!! - LoadingItemModel
            val currentItems = _notifications.value ?: listOf()
            val afterId = currentItems.filterIsInstance<NotificationItem>().lastOrNull()?.id
            var fallback = false
            val list = withContext(defaultContext) {
                getNotificationsInteractor.getNotificationList(20, afterId)
            }.dispatch(onErrorValue = {
                fallback = true
                listOf<NotificationItem>()
            }) as List<NotificationItem>
            // After a failure the page is empty, so only the loading row is removed.
            _notifications.value = _notifications.value!!
                .filterNot { it is LoadingItemModel } + list
            // a full page or a failed request leaves paging enabled
            hasMoreNotifications = (list.size == 20) || fallback
        }
    }
}
