/*
 * Exposes the notification unread count as a Flow taken straight from the repository's
 * observeUnreadCount. Nothing is computed here, so emissions, their timing and any errors come
 * from that repository.
 */
package app.notification.usecase;

import app.remote.NotificationRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class NotificationUnreadCounter implements UnreadCountProvider {
    public final NotificationRepository notificationDataSource;

    public NotificationUnreadCounter(NotificationRepository notificationDataSource) {
        Intrinsics.checkNotNullParameter(notificationDataSource, "notificationDataSource");
        this.notificationDataSource = notificationDataSource;
    }

    @Override
    public Flow<Integer> unreadCountFlow() {
        return notificationDataSource.observeUnreadCount();
    }
}
