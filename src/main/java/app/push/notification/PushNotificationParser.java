package app.push.notification;

import android.content.Intent;

import app.animation.Result2;

import app.remotemessage.RemoteMessage2;

import com.google.firebase.messaging.RemoteMessage;

import kotlin.coroutines.Continuation;

public interface PushNotificationParser {

    /**
     * PushNotificationParserImpl reports bad payloads as Result2.Error instead of throwing.
     */
    Object parseRemoteMessage(RemoteMessage remoteMessage, Continuation<? super Result2<? extends RemoteMessage2>> continuation);

    Object parseIntent(Intent intent, Continuation<? super Result2<? extends RemoteMessage2>> continuation);
}
