package app.domain.repository;

import com.quaralio.lite_android.io.model.notification.NotificationItem;

import java.util.List;

import s1.m;
import s1.p.c;

/**
 * Works on whole lists of NotificationItem. Each call completes through its continuation argument.
 */
public interface NotificationLocalStore {
    Object clear(c<? super m> continuation);

    Object getAll(c<? super List<NotificationItem>> continuation);

    Object saveAll(List<NotificationItem> list, c<? super m> continuation);
}
