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
            _itemList.value = _itemList.value!! - LoadingItemModel
            val currentItems = _itemList.value ?: listOf()
            val afterId = currentItems.filterIsInstance<NotificationItem>().lastOrNull()?.id
            var fallback = false
            val list = withContext(defaultContext) {
                getNotificationsInteractor.getNotificationList(count = 20, afterId = afterId)
            }.dispatch(errorHandler = {
                fallback = true
                listOf()
            })
            // After a failure the page is empty, so only the loading row is removed.
            _itemList.value = _itemList.value!!
                .filterNot { it is LoadingItemModel } + list
            // a full page or a failed request leaves paging enabled
            hasMoreNotifications = (list.size == 20) || fallback
        }
    }
}
