/*
 * Updates a manager's count by the prize value, then logs an approval analytics event. The result
 * is Success or Failure instead of a thrown exception.
 */
package com.quaralio.lite_android.interactors.manager.surprisebox

import app.analytics.event.AnalyticsLogger
import app.analytics.event.NominationApprovedEvent
import app.animation.Result2
import app.habit.usecase.HabitLogSaver
import app.remote.CommentRepository

class ApproveManagerSurpriseBoxInteractorImpl(
    private val managerSurpriseBoxDataSource: CommentRepository
) : HabitLogSaver {
    override suspend fun logHabit(
        managerId: Long,
        prizeValue: Int
    ): Result2<Unit> = runCatching {
        managerSurpriseBoxDataSource.updateCount(managerId, prizeValue)
        // This runs only after the update returns. If the update throws, no event is logged and
        // the Failure holds that exception.
        AnalyticsLogger.instance.logEvent(NominationApprovedEvent(managerId, prizeValue))
    }.fold({ Result2.Success(it) }, { Result2.Failure(it) })
}
