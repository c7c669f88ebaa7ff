package app.notification.usecase;

import app.animation.Result2;
import kotlin.coroutines.Continuation;

public interface NotificationCountProvider {
    /**
     * One-shot suspending read wrapped in Result2, unlike the flow in UnreadCountProvider.
     */
    Object getUnreadCount(Continuation<? super Result2<Integer>> continuation);
}
