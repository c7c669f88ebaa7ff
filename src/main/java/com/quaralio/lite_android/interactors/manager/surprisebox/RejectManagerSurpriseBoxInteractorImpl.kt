/*
 * Deletes a box through the comment source, then logs a NominationDeclinedEvent, and returns the
 * outcome as Result2.
 */
package com.quaralio.lite_android.interactors.manager.surprisebox

import app.analytics.event.AnalyticsLogger
import app.analytics.event.NominationDeclinedEvent
import app.habit.usecase.HabitDeleter
import app.remote.CommentRepository
import app.animation.Result2

class RejectManagerSurpriseBoxInteractorImpl(
    private val surpriseBoxDataSource: CommentRepository,
) : HabitDeleter {

    override suspend fun deleteHabit(boxId: Long): Result2<Unit> {
        val result = runCatching<Unit> {
            surpriseBoxDataSource.deleteComment(boxId)
            // The event is logged only after the delete returns, so a failed delete logs nothing
            // and yields Result2.Error.
            AnalyticsLogger.instance.logEvent(NominationDeclinedEvent(boxId))
        }
        val error = result.exceptionOrNull()
        return if (error == null) Result2.Success(result.getOrThrow()) else Result2.Error(error)
    }
}
