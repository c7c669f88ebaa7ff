package com.quaralio.lite_android.messaging_service

import android.content.Intent
import app.context.ContextHolder
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Service that listens to messages from FCM.
 * Captures only messages addressed to the Lite sub-app and re-sends them as a broadcast to this app.
 */
internal class LiteMessagingService : FirebaseMessagingService() {
    private val broadcaster: ContextHolder = ContextHolder(this)

    override fun onMessageReceived(message: RemoteMessage) {
        // Messages without subapp_type "lite" are dropped. Receivers listen for
        // action_lite_remote_message and read the RemoteMessage from the extra.
        if (message.data["subapp_type"] == "lite") {
            broadcaster.context.sendBroadcast(Intent("action_lite_remote_message").apply {
                setPackage(broadcaster.context.packageName)
                putExtra("extra_lite_remote_message", message)
            })
        }
    }
}
