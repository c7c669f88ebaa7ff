/*
 * Caches NotificationItem objects as NotificationEntity rows through NotificationDao and rebuilds
 * them on read. saveAll stores the enum type by its name and a missing eventId as -1, and getAll
 * reverses both steps. The icon and action are not stored; getAll derives them from the type.
 */
package com.quaralio.lite_android.database.repo

import app.db.dao.NotificationDao
import app.data.dto.NotificationEntity
import app.domain.repository.NotificationLocalStore
import app.client.core.notificationIcon
import app.client.core.reactionType
import com.quaralio.lite_android.io.enums.NotificationType
import com.quaralio.lite_android.io.model.notification.NotificationItem

class NotificationRepoImpl(
    private val dao : NotificationDao,
) : NotificationLocalStore {

    override suspend fun getAll(): List<NotificationItem> = dao.getAll().map { entity ->
        val type = NotificationType.valueOf(entity.notificationType)
        // The -1 that saveAll writes for a null eventId turns back into null, as does any other
        // negative value, while 0 is kept.
        val eventId = entity.eventId.takeIf { it > -1 }
        NotificationItem(
            id = entity.id,
            seen = true,
            body = entity.body,
            eventId = eventId,
            senderProfileImageSrc = entity.senderProfileImageSrc,
            senderId = entity.senderId,
            senderName = entity.senderName,
            createdAtMs = entity.createdAt,
            notificationType = type,
            reactionType = type.notificationIcon(),
            notificationAction = type.reactionType(eventId),
        )
    }

    override suspend fun saveAll(list: List<NotificationItem>) = dao.insertAll(
        list.map {
            NotificationEntity(
                it.id,
                it.body,
                it.eventId ?: -1L,
                it.senderProfileImageSrc,
                it.senderId,
                it.senderName,
                it.createdAtMs,
                it.notificationType.name,
            )
        }
    )

    override suspend fun clear() = dao.deleteAll()
}
