/*
 * Approves a manager nomination. The item's status changes as soon as the action starts, and
 * approveManagerSurpriseBoxInteractor.logHabit then runs on defaultContext. On success the item
 * shows the prize text and is scheduled for removal after 2000 ms. On error it goes back to
 * PendingStatus and the exception is shown.
 */
package com.quaralio.lite_android.ui.notification

import app.animation.Result2
import app.database.util.TextHelper
import app.notification.list.model.ManagerSurpriseBoxItem
import app.surprise.SurpriseBoxPrizeAmount
import com.quaralio.R
import kotlinx.coroutines.withContext

internal class ApproveManagerNominationAction(
    private val viewModel: NotificationListViewModel,
    private val nomination: ManagerSurpriseBoxItem,
    private val prizeInfo: SurpriseBoxPrizeAmount
) {
    suspend fun run() {
        with(viewModel) {
            // The status is set before the request runs, so the item changes right away. Only the
            // Success and Error branches below overwrite this status.
            changeSurpriseBoxStatus(nomination.id, ManagerSurpriseBoxItem.ApprovalStatus.RejectedStatus.INSTANCE)
            val result = withContext(defaultContext) {
                approveManagerSurpriseBoxInteractor.logHabit(nomination.id, prizeInfo.value)
            }
            if (result is Result2.Success) {
                // A self-funded prize shows the localized string with its first character
                // lowercased. Any other prize is built through TextHelper from '$' and
                // prizeInfo.value.
                val prizeAmount = if (prizeInfo.isSelfFunded) {
                    resourceProvider.getString(R.string.lite_self_funded_prize)
                        .replaceFirstChar { it.lowercase() }
                } else {
                    TextHelper.newBuilderWithChar('$').append(prizeInfo.value).toString()
                }
                changeSurpriseBoxStatus(
                    nomination.id, ManagerSurpriseBoxItem.ApprovalStatus.ApprovedStatus(prizeAmount)
                )
                scheduleBoxRemoveById(nomination.id, 2000L)
            } else if (result is Result2.Error) {
                changeSurpriseBoxStatus(nomination.id, ManagerSurpriseBoxItem.ApprovalStatus.PendingStatus.INSTANCE)
                showError(result.exception)
            }
        }
    }
}
