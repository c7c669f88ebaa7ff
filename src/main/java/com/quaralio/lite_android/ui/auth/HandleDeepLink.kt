/*
 * Maps each deep link type to a view-model action: nominate or play links show notifications,
 * start links set the dismiss event, feed-item and sharing links open their event, and any other
 * link does nothing.
 */
package com.quaralio.lite_android.ui.auth

import app.notification.viewmodel.AuthViewModel
import app.lite.core.repository.deeplink.DeepLink

fun AuthViewModel.handleDeepLink(deepLink: DeepLink) {
    when (deepLink) {
        is DeepLink.NominateNowLink, is DeepLink.PlayNowLink -> {
            showNotifications()
        }
        is DeepLink.StartNowLink -> {
            dismissEvent.value = true
        }
        is DeepLink.NominationFeedItemDeepLink -> {
            openEvent(deepLink.eventId)
        }
        is DeepLink.SharingEventDeepLink -> {
            openEvent(deepLink.eventId)
        }
        else -> Unit
    }
}
