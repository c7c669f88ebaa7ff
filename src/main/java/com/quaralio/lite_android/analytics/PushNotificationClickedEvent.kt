/*
 * Analytics event for a tap on a push notification, sending the notification's string ID, the user
 * and the chosen action.
 */
package com.quaralio.lite_android.analytics

import app.analytics.event.AnalyticsEvent

data class PushNotificationClickedEvent(
    val notificationId: String,
    val userId: Long,
    val action: Action
) : AnalyticsEvent() {
    override fun eventName(): String = "Lite_Push_Notification_Clicked"
    override fun parameters(): Map<String, Any> =
        mutableMapOf<String, Any>().apply {
            put("notification_id", notificationId)
            put("user_id", userId)
            // Sends the action's explicit value; for example, SKIP gives "skip", so a constant can
            // be renamed without changing the logged data.
            put("action", action.value)
        }

    enum class Action(val value: String) {
        QUESTION_ANSWERED("question_answered"),
        LINK_CLICKED("link_clicked"), SKIP("skip")
    }
}
