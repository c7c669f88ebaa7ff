/*
 * Analytics event for a profile edit, sending the user ID, the email and the one field that was
 * updated.
 */
package com.quaralio.lite_android.analytics

import app.analytics.event.AnalyticsEvent

data class ProfileUpdatedEvent(
    val userId: Long,
    val email: String,
    val fieldsUpdated: FieldUpdated
) : AnalyticsEvent() {
    override fun eventName(): String = "Lite_Profile_Updated"
    override fun parameters(): Map<String, Any> =
        mutableMapOf<String, Any>().apply {
            put("user_id", userId)
            put("email", email)
            // Each event reports only one field, and its value can contain a space; for example,
            // FUN_FACTS sends "fun facts".
            put("fields_updated", fieldsUpdated.value)
        }

    enum class FieldUpdated(val value: String) {
        TITLE("title"),
        DEPARTMENT("department"),
        BIO("bio"),
        LOCATION("location"),
        FUN_FACTS("fun facts"),
        VICTORIES("victories")
    }
}
