/*
 * Launches a coroutine in the receiver scope that passes an opened message's feed event to the
 * view model, and does nothing when the message has no feed event.
 */
package com.quaralio.lite_android.ui.auth

import app.notification.viewmodel.AuthViewModel
import app.remotemessage.RemoteMessage2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.handleLiteRemoteMessageOpened(
    viewModel: AuthViewModel,
    message: RemoteMessage2
) {
    launch {
        val feedEvent = message.feedEvent
        if (feedEvent != null) {
            viewModel.onNotificationAction(feedEvent)
        }
    }
}
