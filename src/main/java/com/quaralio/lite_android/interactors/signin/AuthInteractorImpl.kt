/*
 * Implements the sign-in interactor on top of remote auth and profile repositories, a session
 * manager, preferences and the local database. Each public operation runs its work inside
 * runCatching and folds the outcome into Result2.Success or Result2.Error, so callers get failures
 * as values rather than exceptions. Email sign-in and registration both go through
 * processAuthResponse, which saves the session from the response headers and then stores the
 * profile and its timestamps. fetchProfile does the same work from a returned query-style string.
 * updateEmailOptIn tears the session down step by step.
 */
package com.quaralio.lite_android.interactors.signin

import api.request.CreateMagicLinkRequest
import api.request.SignUpRequest
import app.data.response.CreateMagicLinkResponse
import app.data.response.ProfileResponse
import app.auth.ChannelRefreshTrigger
import app.auth.SessionManager
import app.signin.AuthRepository as AuthInteractor
import app.signin.AuthProvider
import app.signin.SessionManager as FirebaseSessionManager
import app.prefs.AppPreferences
import app.remote.AuthRepository
import app.remote.ProfileRepository
import app.animation.Result2
import app.core.common.toProfile
import com.quaralio.lite_android.database.LiteDatabase
import com.quaralio.lite_android.database.entity.Profile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import retrofit2.HttpException
import retrofit2.Response
import okhttp3.OkHttpClient

class AuthInteractorImpl(
    private val authDataSource: AuthRepository,
    private val liteDatabase: LiteDatabase,
    private val authorizedHttpClient: OkHttpClient,
    private val profileDataSource: ProfileRepository,
    private val preferencesProvider: AppPreferences,
    private val authenticator: SessionManager,
    private val channelAuthExpiredListener: ChannelRefreshTrigger,
    private val fcmInteractor: FirebaseSessionManager,
) : AuthInteractor {

    /**
     * Thrown by fetchProfile when the auth result carries the invalid-user marker; callers receive
     * it wrapped in Result2.Error.
     */
    class UserNotFoundException: Exception() {
        override val message: String?
            get() = "Couldn't find user"
    }

    /**
     * Logs out of push, wipes preferences and all local tables, removes the profile only when
     * optIn is false, then cancels authorized HTTP calls and clears the stored session.
     */
    override suspend fun updateEmailOptIn(optIn: Boolean): Result2<Unit> {
        return runCatching {
            // Each of the four groups below runs even if an earlier one failed, and their
            // failures are collected so every cleanup step is attempted.
            val suppressedExceptions = mutableListOf<Throwable>()
            runCatching { fcmInteractor.logOut() }.onFailure { suppressedExceptions.add(it) }

            // Inside this group a failure stops the remaining steps, so a throw from clearAll leaves
            // tables uncleared.
            runCatching {
                preferencesProvider.clearAll()
                liteDatabase.clearAllTables()
            }
                .onFailure { suppressedExceptions.add(it) }

            if (!optIn) {
                runCatching {
                    profileDataSource.clearProfile()
                }.onFailure { suppressedExceptions.add(it) }
            }

            runCatching {
                // Every queued and running call on the authorized client is cancelled before the
                // stored session is cleared.
                authorizedHttpClient.dispatcher.cancelAll()
                authenticator.clearSession()
            }
                .onFailure { suppressedExceptions.add(it) }

            // One failure is rethrown unchanged. Two or more are attached as suppressed exceptions
            // to one RuntimeException, so the error carries every cause.
            if (suppressedExceptions.isNotEmpty()) {
                if (suppressedExceptions.size == 1) {
                    throw suppressedExceptions[0]
                } else {
                    val e = RuntimeException("Error when logging out")
                    suppressedExceptions.forEach { e.addSuppressed(it) }
                    throw e
                }
            }
        }.fold(
            onSuccess = { Result2.Success(it) },
            onFailure = { Result2.Error(it) },
        )
    }

    override fun observeSessionChanges(): Flow<Unit> {
        // Events are passed through unchanged
        return channelAuthExpiredListener.events.receiveAsFlow().onEach { }
    }

    override suspend fun isSignedIn(): Result2<Boolean> = runCatching {
        val token = authenticator.getAccessToken()
        // Only the presence of an access token is checked; the token is not validated here.
        token != null
    }.fold(
        onSuccess = { Result2.Success(it) },
        onFailure = { Result2.Error(it) },
    )

    override suspend fun fetchProfile(authResult: String): Result2<Profile> = runCatching {
        // The check runs first, so a marked result never reaches saveSession.
        if (authResult.contains("sp_invalid_user")) throw UserNotFoundException()
        // The access token is the text between the first '=' and the next '&', and the idp token
        // is everything after the last '='. For "x?a=T1&b=I2" this gives token T1 and idpToken I2.
        val token = authResult.substringAfter("=").substringBefore("&")
        val idpToken = authResult.substringAfterLast("=")
        //Access Token
        authenticator.saveSession(null, "Bearer $token", idpToken)

        val profile = profileDataSource.getProfile(true)
        // The profile's email is passed to updateRefreshToken once the profile is fetched with the
        // new session.
        authenticator.updateRefreshToken(profile.email)
        preferencesProvider.setTimestamps(
            profile.id,
            profile.teamId,
        )
        return@runCatching profile
    }.fold(
        onSuccess = { Result2.Success(it) },
        onFailure = { Result2.Error(it) },
    )

    /**
     * A non-successful response throws HttpException before any state is saved. The Authorization
     * header and the body must both be present, while a missing Set-Idptoken header becomes an
     * empty string.
     */
    private suspend fun processAuthResponse(response: Response<ProfileResponse>, refreshToken: String): Profile {
        if (!response.isSuccessful)
            throw HttpException(response)

        val accessToken = response.raw().header("Authorization")!!
        val idpToken = response.raw().header("Set-Idptoken") ?: ""

        // The session is saved before the profile is stored, so a failure in updateProfile leaves
        // the new session in place.
        authenticator.saveSession(refreshToken, accessToken, idpToken)
        return  toProfile(response.body()!!).also {
            profileDataSource.updateProfile(it)
            preferencesProvider.setTimestamps(
                it.id,
                it.teamId,
            )
        }
    }

    override suspend fun fetchAccountStatus(
        email: String
    ): Result2<CreateMagicLinkResponse> = runCatching {
        // The request carries only the email, and the repository's response is returned unchanged.
        authDataSource.refreshSession(
            CreateMagicLinkRequest(
                email = email,
            )
        )
    }.fold(
        onSuccess = { Result2.Success(it) },
        onFailure = { Result2.Error(it) },
    )

    override suspend fun signInWithEmail(email: String, token: String): Result2<Profile> = runCatching {
        val resp = authDataSource.loginWithEmail(email, token)
        // The email is passed as the refreshToken argument that processAuthResponse saves with the
        // session.
        processAuthResponse(resp, refreshToken = email)
    }.fold(
        onSuccess = { Result2.Success(it) },
        onFailure = { Result2.Error(it) },
    )

    override suspend fun signInWithGoogle(
        role: GoogleSignInUserRole,
        provider: AuthProvider,
    ): Result2<String> = runCatching {
        val resp =  authDataSource.loginWithRole(role, provider)
        // A null providerPassUrl throws here and reaches the caller as Result2.Error.
        resp.providerPassUrl!!
    }.fold(
        onSuccess = { Result2.Success(it) },
        onFailure = { Result2.Error(it) },
    )

    override suspend fun registerProfile(email: String, fullName: String): Result2<Profile> = runCatching {
        // Registration uses the same header and profile handling as email sign-in, again with the
        // email as refreshToken.
        val resp = authDataSource.login(SignUpRequest(email, fullName))
        processAuthResponse(resp, refreshToken = email)
    }.fold(
        onSuccess = { Result2.Success(it) },
        onFailure = { Result2.Error(it) },
    )
}
