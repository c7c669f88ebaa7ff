package app.notification.usecase;

import app.animation.Result2;
import com.quaralio.lite_android.io.model.notification.NotificationItem;
import java.util.List;
import kotlin.coroutines.Continuation;

public interface NotificationListProvider {
    /**
     * limit and lastId are both nullable; the list is wrapped in Result2.
     */
    Object getNotificationList(Integer limit, Long lastId, Continuation<? super Result2<? extends List<NotificationItem>>> continuation);
}
