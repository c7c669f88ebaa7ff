package app.db.dao;

import app.data.dto.NotificationEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Notifications are handled as a whole set: read all, delete all, insert a list.
 */
public interface NotificationDao {
    Object getAll(Continuation<? super List<NotificationEntity>> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    Object insertAll(List<NotificationEntity> list, Continuation<? super Unit> continuation);
}
