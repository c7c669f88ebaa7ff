package app.lite.core.repository.event

import app.user.other.OtherUserData
import app.animation.Result2

import kotlinx.coroutines.flow.Flow

interface EventSource {
    suspend fun fetchEvent(eventId: Long): Result2<OtherUserData>

    /**
     * Flow counterpart of fetchEvent for the same eventId, without a Result2 wrapper.
     */
    fun observeEvent(eventId: Long): Flow<OtherUserData>
}
