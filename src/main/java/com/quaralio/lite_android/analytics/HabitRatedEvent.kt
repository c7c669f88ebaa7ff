/*
 * Analytics event for a habit rating. It sends how the rating was made, the candidate, the numeric
 * score, the team, the success measure and the comment text.
 */
package com.quaralio.lite_android.analytics

import app.analytics.event.AnalyticsEvent

data class HabitRatedEvent(
    val habitId: Long,
    val rateMethod: RateMethod,
    val candidateId: Long,
    val rate: Double,
    val teamId: Long,
    val measureSuccessType: String,
    val commentText: String
) : AnalyticsEvent() {
    override fun eventName(): String = "Lite_Habit_Rated"
    override fun parameters(): Map<String, Any> =
        mutableMapOf<String, Any>().apply {
            put("habit_id", habitId)
            // The method is sent as its lowercased constant name; for example, PUSH_NOTIFICATION
            // becomes "push_notification", so renaming a constant changes the logged value.
            put("rate_method", rateMethod.name.lowercase())
            put("candidate_id", candidateId)
            put("rate", rate)
            put("team_id", teamId)
            put("measure_success_type", measureSuccessType)
            put("comment_text", commentText)
        }

    enum class RateMethod { FEED, IN_APP, PUSH_NOTIFICATION }
}
