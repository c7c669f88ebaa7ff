package app.remote

import app.animation.Result2


interface ReadStatusRepository {
    /**
     * The outcome comes back wrapped in Result2, and lastReadId is passed as given.
     */
    suspend fun updateStatus(id: Long, lastReadId: Long): Result2<Unit>
}
