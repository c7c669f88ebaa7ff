/*
 * Open, non-data analytics event for a like on a feed item, sending the item's ID and its kind.
 */
package com.quaralio.lite_android.analytics

import app.analytics.event.AnalyticsEvent

open class LikeEvent(
    val instanceId: Long,
    val feedInstanceType: TYPE
) : AnalyticsEvent() {
    override fun eventName(): String = "Lite_Like"
    override fun parameters(): Map<String, Any> =
        mutableMapOf<String, Any>().apply {
            put("instance_id", instanceId)
            // The kind is the lowercased constant name; for example, WIN_POST gives "win_post".
            put("feed_instance_type", feedInstanceType.name.lowercase())
        }

    enum class TYPE { NOMINATION, POST, WIN_POST, COMMENT, ATTACHMENT, REACTION }
}
