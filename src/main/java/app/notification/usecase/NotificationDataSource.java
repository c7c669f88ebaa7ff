package app.notification.usecase;

import com.quaralio.lite_android.io.model.notification.NotificationItem;
import java.util.List;
import kotlin.coroutines.Continuation;

public interface NotificationDataSource {
    /**
     * Takes no paging arguments, unlike NotificationListProvider.getNotificationList.
     */
    Object getNotifications(Continuation<? super List<NotificationItem>> continuation);
}
