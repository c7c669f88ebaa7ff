package app.remote;

import com.quaralio.lite_android.io.model.notification.NotificationItem;

import app.data.response.NotificationUnreadResponse;

import java.util.List;

import s1.p.c;

/**
 * Notifications. observeUnreadCount returns its value directly, with no continuation.
 */
public interface NotificationRepository {
    Object getNotificationSettings(c<? super NotificationUnreadResponse> continuation);

    Object getNotifications(Integer limit, Long cursor, c<? super List<NotificationItem>> continuation);

    t1.a.i2.c<Integer> observeUnreadCount();
}
