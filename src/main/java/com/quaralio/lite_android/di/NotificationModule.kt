package com.quaralio.lite_android.di

import com.quaralio.lite_android.data_source.NotificationDataSourceImpl
import com.quaralio.lite_android.interactors.notifications.GetCachedNotificationsInteractorImpl
import com.quaralio.lite_android.interactors.notifications.GetNotificationsInteractorImpl
import com.quaralio.lite_android.interactors.notifications.UpdateNotificationsUnreadInteractorImpl
import app.notification.usecase.NotificationCountProvider
import app.notification.usecase.NotificationDataSource
import app.notification.usecase.NotificationListProvider
import app.notification.usecase.NotificationUnreadCounter
import app.notification.usecase.UnreadCountProvider
import app.remote.NotificationRepository
import org.koin.dsl.module

/**
 * The notification list and the unread count: the server's notifications, the copy kept in
 * lite_db, and the count the dashboard shows.
 */
val notificationModule = module {
    single<NotificationRepository> {
        NotificationDataSourceImpl(
            notificationApi = get(),
            preferencesProvider = get()
        )
    }

    factory<NotificationListProvider> { GetNotificationsInteractorImpl(get(), get()) }

    factory<NotificationDataSource> { GetCachedNotificationsInteractorImpl(get()) }

    factory<NotificationCountProvider> { UpdateNotificationsUnreadInteractorImpl(get()) }

    factory<UnreadCountProvider> { NotificationUnreadCounter(get()) }
}
