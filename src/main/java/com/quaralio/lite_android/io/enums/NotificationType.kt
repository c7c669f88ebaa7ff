/*
 * Notification kinds, each paired with a string key. The empty companion object lets extension
 * functions be called on NotificationType itself.
 */
package com.quaralio.lite_android.io.enums

enum class NotificationType(val key: String) {
    EVENT_COMMENT("event_comment"),
    REPLY("reply"),
    COMMENT_LIKE("comment_like"),
    EVENT_LIKE("event_like"),
    NOMINATION("nomination"),
    MANAGER_NOMINATION("manager_nomination"),
    PRIZE("prize"),
    MANAGER_PRIZE("manager_prize"),
    SURPRISE_DAY_STARTED("surprise_day_started"),
    SURPRISE_DAY_REMINDER("surprise_day_reminder"),
    EVENT_MENTION("event_mention"),
    COMMENT_MENTION("comment_mention"),
    ATTACHMENT_LIKE("attachment_like"),
    ATTACHMENT_COMMENT("attachment_comment"),
    DAILY_REVIEW("daily_review"),
    SURPRISE_BOX_APPROVED("surprise_box_approved"),
    SURPRISE_BOX_REJECTED("surprise_box_rejected"),
    /**
     * This is the only constant whose key is not its lowercase name.
     */
    APP_UNKNOWN("");

    companion object
}
