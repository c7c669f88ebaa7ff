/*
 * Acts on a received remote message by its type: daily-review messages open their review, silent
 * messages are skipped, and every other type fetches the unread-notification count.
 */
package com.quaralio.lite_android.ui.auth

import app.notification.viewmodel.AuthViewModel
import app.remotemessage.RemoteMessage2
import app.animation.Result2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.handleLiteRemoteMessageReceived(
    viewModel: AuthViewModel,
    message: RemoteMessage2
) {
    when (message) {
        is RemoteMessage2.DailyReviewLiteRemoteMessage -> {
            viewModel.openReview(message.reviewId)
        }
        is RemoteMessage2.SilentRemoteMessage -> Unit /* intentionally ignored */
        else -> {
            withContext(viewModel.backgroundContext) {
                // runCatching with fold turns a thrown exception into Result2.Error, so a failed
                // count lookup does not propagate out of this suspend call.
                runCatching {
                    viewModel.updateNotificationsUnreadInteractor.getUnreadCount()
                }.fold(
                    onSuccess = { Result2.Success(it) },
                    onFailure = { Result2.Error(it) }
                )
            }
        }
    }
}
