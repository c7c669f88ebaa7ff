/*
 * Rejects a manager nomination. The status is set to RejectedStatus at once, and deleteHabit runs
 * on defaultContext. On success the item moves to ExpiredStatus and is removed after 2000 ms. On
 * error it goes back to PendingStatus and the exception is shown.
 */
package com.quaralio.lite_android.ui.notification

import app.animation.Result2
import app.notification.list.model.ManagerSurpriseBoxItem
import kotlinx.coroutines.withContext

internal class RejectManagerNominationAction(
    private val viewModel: NotificationListViewModel,
    private val nomination: ManagerSurpriseBoxItem
) {
    suspend fun run() {
        with(viewModel) {
            changeSurpriseBoxStatus(nomination.id, ManagerSurpriseBoxItem.ApprovalStatus.RejectedStatus.INSTANCE)
            val result = withContext(defaultContext) {
                rejectManagerSurpriseBoxInteractor.deleteHabit(nomination.id)
            }
            if (result is Result2.Success) {
                changeSurpriseBoxStatus(nomination.id, ManagerSurpriseBoxItem.ApprovalStatus.ExpiredStatus.INSTANCE)
                scheduleBoxRemoveById(nomination.id, 2000L)
            } else if (result is Result2.Error) {
                changeSurpriseBoxStatus(nomination.id, ManagerSurpriseBoxItem.ApprovalStatus.PendingStatus.INSTANCE)
                showError(result.exception)
            }
        }
   }
}
