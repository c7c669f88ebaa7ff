/*
 * Broadcast receiver that takes a RemoteMessage parcel from the intent extras under one fixed key
 * and hands it to the callback given at construction. A broadcast with no intent, no extras or no
 * message under that key never reaches the callback.
 */
package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a [BroadcastReceiver] that passes the remote message from the intent extras to the
 * provided [callback].
 */
public final class RemoteMessageReceiver extends BroadcastReceiver {
    public final Function1<RemoteMessage, Unit> callback;

    public RemoteMessageReceiver(Function1<? super RemoteMessage, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "onReceive");
        this.callback = (Function1<RemoteMessage, Unit>) callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras;
        // Each null check short-circuits, so a missing intent or missing extras yields null
        // instead of throwing.
        RemoteMessage remote = (intent == null || (extras = intent.getExtras()) == null) ? null : (RemoteMessage) extras.getParcelable("extra_lite_remote_message");
        if (remote != null) {
            this.callback.invoke(remote);
        } else {
            Intrinsics.checkNotNullParameter(this, "$this$logw");
        }
    }
}
