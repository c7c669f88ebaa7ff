/*
 * Holds one notification as an immutable list item, with value equality written out by hand across
 * all eleven constructor properties. equals, hashCode and toString each cover the same properties.
 * Two items built from identical values therefore compare equal and hash alike, while a change in
 * any one, such as seen going from false to true, makes them unequal. Nullable properties match
 * only when both are null or both hold equal values.
 */
package com.quaralio.lite_android.io.model.notification

import app.list.delegates.ListItem
import app.surprise.FeedEvent2
import com.quaralio.lite_android.io.enums.NotificationType

class NotificationItem(
    val id: Long,
    val seen: Boolean,
    val body: String,
    val eventId: Long?,
    val senderProfileImageSrc: String?,
    val senderId: Long?,
    val senderName: String?,
    val createdAtMs: Long,
    val notificationType: NotificationType,
    val reactionType: ReactionType?,
    val notificationAction: FeedEvent2?,
) : ListItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationItem) return false

        if (id != other.id) return false
        if (seen != other.seen) return false
        if (body != other.body) return false
        if (eventId != other.eventId) return false
        if (senderProfileImageSrc != other.senderProfileImageSrc) return false
        if (senderId != other.senderId) return false
        if (senderName != other.senderName) return false
        if (createdAtMs != other.createdAtMs) return false
        if (notificationType != other.notificationType) return false
        if (reactionType != other.reactionType) return false
        if (notificationAction != other.notificationAction) return false

        return true
    }

    /**
     * Folds each property into a running total that is multiplied by 31 at every step, with seen
     * mapped to 1 or 0 and any null property adding 0. Two items that differ only in seen
     * therefore differ by 31 to the ninth power, wrapped in Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (if (seen) 1 else 0)
        result = 31 * result + body.hashCode()
        result = 31 * result + (eventId?.hashCode() ?: 0)
        result = 31 * result + (senderProfileImageSrc?.hashCode() ?: 0)
        result = 31 * result + (senderId?.hashCode() ?: 0)
        result = 31 * result + (senderName?.hashCode() ?: 0)
        result = 31 * result + createdAtMs.hashCode()
        result = 31 * result + notificationType.hashCode()
        result = 31 * result + (reactionType?.hashCode() ?: 0)
        result = 31 * result + (notificationAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NotificationItem(id=$id, seen=$seen, body=$body, eventId=$eventId, senderProfileImageSrc=$senderProfileImageSrc, senderId=$senderId, senderName=$senderName, createdAtMs=$createdAtMs, notificationType=$notificationType, reactionType=$reactionType, notificationAction=$notificationAction)"
    }

    /**
     * The kinds of reaction an item can carry, where reactionType may also be null.
     */
    enum class ReactionType {
        LIKE,
        COMMENT,
        APPROVE,
        REJECT
    }
}
