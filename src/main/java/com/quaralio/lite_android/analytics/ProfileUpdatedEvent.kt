package com.quaralio.lite_android.analytics

import app.analytics.event.AnalyticsEvent

data class ProfileUpdatedEvent(
    val userId: Long,
    val email: String,
    val fieldsUpdated: FieldUpdated
) : AnalyticsEvent() {
    override val eventName: String = "Lite_Profile_Updated"
    override val parameters: Map<String, Any>
        get() = mutableMapOf<String, Any>().apply {
            put("user_id", userId)
            put("email", email)
            // Each event carries a single FieldUpdated value, though the key is plural.
            put("fields_updated", fieldsUpdated.value)
        }

    enum class FieldUpdated(val value: String) {
        TITLE("title"),
        DEPARTMENT("department"),
        BIO("bio"),
        LOCATION("location"),
        /**
         * This value holds a space, unlike the underscores elsewhere.
         */
        FUN_FACTS("fun facts"),
        VICTORIES("victories")
    }
}
