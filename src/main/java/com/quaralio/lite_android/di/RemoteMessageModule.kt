/*
 * Registers a Koin factory that builds a new PushNotificationParserImpl, backed by AppPreferences,
 * on every injection request.
 */
package com.quaralio.lite_android.di

import app.push.notification.PushNotificationParser
import app.push.notification.PushNotificationParserImpl
import app.prefs.AppPreferences
import org.koin.dsl.module

val remoteMessageModule = module {
    factory<PushNotificationParser> {
        PushNotificationParserImpl(get<AppPreferences>())
    }
}
