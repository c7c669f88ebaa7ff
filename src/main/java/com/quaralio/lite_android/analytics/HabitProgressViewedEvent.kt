/*
 * Analytics event sent when a habit's progress is viewed. It flattens the habit, user and team
 * IDs, the selected track type and the compare flag into a map with snake_case keys.
 */
package com.quaralio.lite_android.analytics

import app.analytics.event.AnalyticsEvent

data class HabitProgressViewedEvent(
    val habitId: Long,
    val userId: Long,
    val teamId: Long,
    val trackType: TrackType,
    val compareSelected: Boolean
) : AnalyticsEvent() {
    override fun eventName(): String = "Lite_Habit_Progress_Viewed"
    override fun parameters(): Map<String, Any> =
        mutableMapOf<String, Any>().apply {
            put("habit_id", habitId)
            put("user_id", userId)
            put("team_id", teamId)
            // Sends the enum's lowercase value string, not its constant name; for example,
            // BOUNDLESS becomes "boundless".
            put("track_type", trackType.value)
            put("compare_selected", compareSelected)
        }

    enum class TrackType(val value: String) {
        DAILY("daily"),
        WEEKLY("weekly"),
        MONTHLY("monthly"),
        QUARTERLY("quarterly"),
        BOUNDLESS("boundless")
    }
}
