package app.push.notification

import android.content.Intent

import app.animation.Result2

import app.remotemessage.RemoteMessage2

import com.google.firebase.messaging.RemoteMessage

interface PushNotificationParser {

    /**
     * PushNotificationParserImpl reports bad payloads as Result2.Error instead of throwing.
     */
    suspend fun parseRemoteMessage(remoteMessage: RemoteMessage): Result2<RemoteMessage2>

    suspend fun parseIntent(intent: Intent): Result2<RemoteMessage2>
}
