/*
 * Turns email login, email sign-up, invitation sign-up and social sign-in into Result2<User>
 * values, storing session tokens and the user id in SurprisePreferences and sending analytics
 * events. The email flows call MainApi, convert the Retrofit Response with toResponse, and then
 * let handleSuccessAuth copy the tokens from the response headers. Social sign-in is given its
 * tokens, writes them first, and only then fetches the profile. Every successful path saves the
 * user id, then syncs the FCM device token, and then asks ProfileDataSource to update the country
 * on the main thread.
 */
package com.quaralio.consumer.ui.video.auth

import app.analytics.events.AnalyticsTracker
import app.analytics.events.AuthEvent
import app.analytics.events.AuthFailedEvent
import app.common.createResult
import app.common.runOnMain
import app.common.toResponse
import app.feature.common.Result2
import app.model.request.ConsumerLoginRequestBody
import app.model.request.ConsumerSignInData
import app.model.request.ConsumerSignUpData
import app.model.request.ConsumerSignUpInvitationRequestBody
import app.model.request.ConsumerSignUpRequestBody
import app.model.request.RegisterDeviceTokenRequestBody
import app.net.api.MainApi
import app.model.config.DeviceFcmToken
import app.prefs2.SurprisePreferences
import com.quaralio.consumer.analytics.AuthEventType
import com.quaralio.consumer.analytics.AuthFailedType
import com.quaralio.consumer.analytics.AuthMethod
import com.quaralio.consumer.io.model.User
import com.quaralio.consumer.ui.profile.ProfileDataSource
import retrofit2.Response

/**
 * Keeps no state of its own; all persistence goes through the injected preferences and all network
 * calls go through MainApi.
 */
class AuthDataSource(
    val service: MainApi,
    val preferenceProvider: SurprisePreferences,
    val profileDataSource: ProfileDataSource
) {

    suspend fun getSocialProfile(
        token: String,
        idpToken: String,
        providerName: String?,
        provider: AuthMethod
    ): Result2<User> {
        // Both tokens are written before getProfile is called, so the profile request sees the new
        // values in preferences.
        preferenceProvider.preferences.edit().putString("consumer_token", token)
            .apply()
        preferenceProvider.preferences.edit().putString("consumer_idp_token", idpToken)
            .apply()
        return createResult { service.getProfile()!! }.apply {
            if (this is Result2.Success) {
                handleSuccessSocialAuth(this)
                // The server's registered flag picks the event type: registered true logs LOGIN,
                // and false, meaning a first-time social user, logs SIGN_UP.
                logAuthEvent(
                    if (data.registered) AuthEventType.LOGIN else AuthEventType.SIGN_UP,
                    providerName,
                    provider,
                    data
                )
            }
        }
    }

    // Registers the FCM token, or updates the stored device when the token has changed
    suspend fun handleFcmToken() {
        val currentToken = preferenceProvider.getFcmToken()
        val newToken = preferenceProvider.getUpdatedFcmToken()
        // There are three cases: no stored token registers a new device; a stored token whose
        // string differs from the fresh one updates the device under the stored id; an identical
        // string returns without any network call.
        val response: Response<DeviceFcmToken> = if (currentToken != null) {
            if (newToken == currentToken.token)
                return
            else
                service.updateDevice(
                    currentToken.id,
                    RegisterDeviceTokenRequestBody(newToken)
                )
        } else {

            service.registerDevice(
                RegisterDeviceTokenRequestBody(newToken)
            )

        }

        // The token is saved only when the response has a body, so after a failed call the old
        // stored token stays and the next call tries again.
        response.body()?.let {
            preferenceProvider.saveFcmToken(it)
        }
    }

    private suspend fun handleSuccessAuth(result: Result2.Success<Response<User>>) {
        result.data.headers().let {
            // The "Bearer " prefix is stripped, so "Bearer abc" is stored as "abc". A value
            // without the prefix is stored unchanged, and a missing header leaves the earlier
            // value in place.
            it.get("Authorization")?.let { token ->
                preferenceProvider.preferences.edit().putString(
                    "consumer_token",
                    token.removePrefix("Bearer ")
                ).apply()
            }
            it.get("Set-Idptoken")?.let { token ->
                preferenceProvider.preferences.edit().putString(
                    "consumer_idp_token",
                    token.removePrefix("Bearer ")
                ).apply()
            }
        }
        result.data.body()?.let {
            preferenceProvider.saveUserId(it.id)
        }
        // Unlike the country update below, this call is not wrapped in try/catch, so an exception
        // thrown here escapes the login or sign-up call.
        handleFcmToken()
        // Failures while updating the country are only logged
        runOnMain {
            try {
                profileDataSource.updateProfileCountryIso()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    /**
     * Has no headers to read; getSocialProfile has already stored the tokens, so only the user id
     * comes from the result.
     */
    private suspend fun handleSuccessSocialAuth(result: Result2.Success<User>) {
        preferenceProvider.saveUserId(result.data.id)
        handleFcmToken()
        runOnMain {
            try {
                profileDataSource.updateProfileCountryIso()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    /**
     * The provider request is run inside runOnMain and carries the current FCM token along with
     * the caller's token.
     */
    suspend fun getAuthProviderUrl(token: String) = runOnMain {
        service.getAuthProvider(
            token,
            preferenceProvider.getUpdatedFcmToken()
        )
    }

    suspend fun login(email: String, password: String, providerName: String?, provider: AuthMethod): Result2<User> =
        (
            service.login(
                ConsumerLoginRequestBody(
                    ConsumerSignInData(
                        email,
                        password,
                        preferenceProvider.getUpdatedFcmToken()
                    )
                )
            )
        ).toResponse().run {
            // On failure, LOGIN_FAILED is tracked with the server message, and that message is
            // re-wrapped because the Failure changes type from Response<User> to User.
            when (this) {
                is Result2.Failure -> {
                    AnalyticsTracker.trackEvent(
                        AuthFailedEvent(
                            AuthFailedType.LOGIN_FAILED,
                            message
                        )
                    )
                    Result2.Failure(message)
                }
                is Result2.Success -> {
                    // Tokens and the device are handled before the body is checked, so a success
                    // with an empty body still stores the headers but returns Failure("").
                    handleSuccessAuth(this)
                    data.body()?.let {
                        logAuthEvent(AuthEventType.LOGIN, providerName, provider, it)
                        Result2.Success(it)
                    } ?: Result2.Failure("")
                }
            }
        }

    suspend fun signUp(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        providerName: String?,
        provider: AuthMethod
    ): Result2<User> =
        (
            service.signUp(
                ConsumerSignUpRequestBody(
                    ConsumerSignUpData(
                        firstName,
                        lastName,
                        email,
                        password,
                        preferenceProvider.getUpdatedFcmToken()
                    )
                )
            )
        ).toResponse().run {

            // Follows the same shape as login, but tracks SIGN_UP_FAILED on failure and SIGN_UP on
            // success.
            when (this) {
                is Result2.Failure -> {
                    AnalyticsTracker.trackEvent(
                        AuthFailedEvent(
                            AuthFailedType.SIGN_UP_FAILED,
                            message
                        )
                    )
                    Result2.Failure(message)
                }
                is Result2.Success -> {
                    handleSuccessAuth(this)
                    data.body()?.let {
                        logAuthEvent(AuthEventType.SIGN_UP, providerName, provider, it)
                        Result2.Success(it)
                    } ?: Result2.Failure("")
                }
            }
        }


    suspend fun signUpViaInvitation(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        invitation: String
    ): Result2<User> =
        (
            service.submitInvitation(
                ConsumerSignUpInvitationRequestBody(
                    firstName,
                    lastName,
                    email,
                    password,
                    invitation,
                    preferenceProvider.getUpdatedFcmToken()
                )
            )
        ).toResponse().run {
            // Neither branch sends an analytics event, in contrast to login and signUp.
            when (this) {
                is Result2.Failure -> Result2.Failure(message)
                is Result2.Success -> {
                    handleSuccessAuth(this)
                    data.body()?.let {
                        Result2.Success(it)
                    } ?: Result2.Failure("")
                }
            }
        }

    /**
     * Used by both the email flows and the social flow, so all of them report events with the same
     * AuthEvent fields.
     */
    fun logAuthEvent(eventType: AuthEventType, providerName: String?, method: AuthMethod, user: User) =
        AnalyticsTracker.trackEvent(AuthEvent(eventType, providerName, method, user))

}
