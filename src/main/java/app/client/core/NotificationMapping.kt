package app.client.core

import app.surprise.FeedEvent2
import com.quaralio.lite_android.io.enums.NotificationType
import com.quaralio.lite_android.io.model.notification.NotificationItem

/**
 * The icon a notification row shows for its type: a like, a comment, or a surprise box approved
 * or rejected; other types show none.
 */
fun NotificationType.notificationIcon(): NotificationItem.ReactionType? = when (this) {
    NotificationType.EVENT_LIKE, NotificationType.COMMENT_LIKE, NotificationType.ATTACHMENT_LIKE ->
        NotificationItem.ReactionType.LIKE
    NotificationType.EVENT_COMMENT, NotificationType.REPLY, NotificationType.ATTACHMENT_COMMENT ->
        NotificationItem.ReactionType.COMMENT
    NotificationType.SURPRISE_BOX_APPROVED -> NotificationItem.ReactionType.APPROVE
    NotificationType.SURPRISE_BOX_REJECTED -> NotificationItem.ReactionType.REJECT
    else -> null
}

/**
 * What tapping the notification opens, as the matching push message does: the feed event it is
 * about, or the daily review. Without an event id, or for other types, nothing.
 */
fun NotificationType.reactionType(eventId: Long?): FeedEvent2? = when {
    eventId == null -> null
    this == NotificationType.DAILY_REVIEW -> FeedEvent2.OpenReview(eventId)
    this in EVENT_TYPES -> FeedEvent2.OpenFeedEvent(eventId)
    else -> null
}

private val EVENT_TYPES = setOf(
    NotificationType.EVENT_COMMENT, NotificationType.REPLY, NotificationType.COMMENT_LIKE,
    NotificationType.EVENT_LIKE, NotificationType.NOMINATION, NotificationType.EVENT_MENTION,
    NotificationType.COMMENT_MENTION, NotificationType.ATTACHMENT_LIKE,
    NotificationType.ATTACHMENT_COMMENT, NotificationType.SURPRISE_BOX_APPROVED
)
