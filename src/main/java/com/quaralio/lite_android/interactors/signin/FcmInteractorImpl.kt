package com.quaralio.lite_android.interactors.signin

import app.analytics.event.AnalyticsLogger
import app.analytics.event.DeviceCreatedEvent
import app.analytics.event.DeviceDeletedEvent
import app.profile.data.ProfileRepository
import app.signin.SessionManager
import api.request.RegisterDeviceTokenRequestBody
import app.device.DeviceFcmToken
import app.network.api.DeviceApi
import app.prefs.AppPreferences
import com.google.firebase.iid.FirebaseInstanceId

/**
 * getToken and deleteToken both receive this sender and scope, so they must stay equal for a
 * delete to reach the same token.
 */
private const val GCM_SENDER = "YOUR_FCM_SENDER_ID"
private const val GCM_TYPE = "FCM"

/**
 * Register and delete device token of Google Firebase Cloud Messaging.
 *
 * @property fcmApi an endpoint to register and delete devices
 * @property preferencesProvider an object to access shared preferences
 * @property getMyProfileInteractor an object to get profile information of a current user
 */
class FcmInteractorImpl(
        private val fcmApi: DeviceApi,
        private val preferencesProvider: AppPreferences,
        private val getMyProfileInteractor: ProfileRepository
) : SessionManager {

    override suspend fun clearSession() {
        // Nothing to register when there is no token or it is already stored
        val fcmToken = preferencesProvider.token
        val updatedFcmToken = FirebaseInstanceId.getInstance().getToken(GCM_SENDER, GCM_TYPE)
        if (updatedFcmToken == null || updatedFcmToken == fcmToken) {
            return
        }
        // Saved before the request, so a call made meanwhile skips registration; a failed request
        // (an error or a null body) puts the previous token back, so a later call tries again.
        preferencesProvider.token = updatedFcmToken
        var registered = false
        try {
            val response = fcmApi.registerDevice(RegisterDeviceTokenRequestBody(token = updatedFcmToken))
            response.body()?.let {
                registered = true
                preferencesProvider.settings = it
                sendDeviceCreatedEvent(it)
            }
        } finally {
            if (!registered) preferencesProvider.token = fcmToken
        }
    }

    override suspend fun logOut() {
        val settings = preferencesProvider.settings
        try {
            // A missing device id takes the same local-delete path as a failed server call.
            val id = settings?.id ?: throw Exception()
            fcmApi.deleteDevice(id)
        } catch (unregisterException: Exception) {
            // Fall back to deleting the token locally when the server could not unregister it
            FirebaseInstanceId.getInstance().deleteToken(GCM_SENDER, GCM_TYPE)
        }

        // Runs whether or not the server delete succeeded.
        sendDeviceDeletedEvent(settings)
    }

    suspend fun sendDeviceDeletedEvent(deviceFcmToken: DeviceFcmToken?) {
        // Fetched before the id check, so it runs even when nothing is logged.
        val profile = getMyProfileInteractor.fetchProfile()
        deviceFcmToken?.id?.let {
            AnalyticsLogger.instance.logEvent(
                    DeviceDeletedEvent(
                            it.toLong(),
                            profile.id,
                            profile.email
                    )
            )
        }
    }

    suspend fun sendDeviceCreatedEvent(deviceFcmToken: DeviceFcmToken) {
        val profile = getMyProfileInteractor.fetchProfile()
        AnalyticsLogger.instance.logEvent(
                DeviceCreatedEvent(
                        deviceFcmToken.id.toLong(),
                        profile.id,
                        profile.email
                )
        )
    }
}
