package com.quaralio.lite_android.analytics

import app.analytics.event.AnalyticsEvent

open class LikeEvent(
    val instanceId: Long,
    val feedInstanceType: TYPE
) : AnalyticsEvent() {
    override val eventName: String = "Lite_Like"
    override val parameters: Map<String, Any>
        get() = mutableMapOf<String, Any>().apply {
            put("instance_id", instanceId)
            // The lowercased enum name is logged, e.g. WIN_POST becomes "win_post", so renaming a
            // constant changes the value.
            put("feed_instance_type", feedInstanceType.name.lowercase())
        }

    enum class TYPE { NOMINATION, POST, WIN_POST, COMMENT, ATTACHMENT, REACTION }
}
