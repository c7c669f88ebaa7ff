package app.lite.core.repository.event

import app.profile3.UserProfile
import app.animation.Result2


interface EventSummarySource {
    /**
     * Outcome comes wrapped in Result2 for the given event id.
     */
    suspend fun fetchEventSummary(eventId: Long): Result2<UserProfile>
}
