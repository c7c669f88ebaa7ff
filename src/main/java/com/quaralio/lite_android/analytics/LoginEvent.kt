/*
 * Analytics event for a login, sending the user's email and the sign-in method.
 */
package com.quaralio.lite_android.analytics

import app.analytics.event.AnalyticsEvent

data class LoginEvent(
    val email: String,
    val loginMethod: LoginMethod
) : AnalyticsEvent() {
    override fun eventName(): String = "Lite_Login"
    override fun parameters(): Map<String, Any> =
        mutableMapOf<String, Any>().apply {
            put("email", email)
            // Uses the explicit value, so the mixed-case constant General still sends "general".
            put("login_method", loginMethod.value)
        }

    enum class LoginMethod(val value: String) {
        General("general"),
        GOOGLE("google"),
        MAGIC_LINK("magic_link")
    }
}
