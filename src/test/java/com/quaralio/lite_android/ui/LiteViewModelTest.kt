/*
 * Tests where LiteViewModel sends the user at start, with a fake AuthRepository fixed to one
 * signed-in answer and a fake SignUpFlowStartInteractor returning a chosen result; the other
 * collaborators are the app's own classes over the Robolectric application context. The helper
 * startDestination runs initStartDestination, drains the main looper so the work it posts there
 * finishes, then reads the destination id the view model emitted. The test also writes the
 * should_start_from_consumer flag first and checks that a start clears it.
 */
package com.quaralio.lite_android.ui

import android.os.Looper
import app.animation.Result2
import app.lite.core.repository.ConsumerStartPreferenceStore
import app.lite.core.repository.deeplink.DeepLinkParserImpl
import app.prefs.PreferenceStore
import app.push.notification.PushNotificationParserImpl
import app.signin.AuthProvider
import app.signin.AuthRepository
import app.signup.SignUpParams
import app.tutorial.TutorialPreferences
import com.google.gson.Gson
import com.quaralio.R
import com.quaralio.lite_android.interactors.signin.GoogleSignInUserRole
import com.quaralio.lite_android.interactors.signup.SignUpFlowStartInteractor
import com.quaralio.lite_android.providers.PreferencesProviderImpl
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * LiteActivity's view model: where the app starts. The session and the sign-up state come from the
 * test; the rest is the app's. The drawer, links and pushes are tested from the screen.
 */
@RunWith(RobolectricTestRunner::class)
class LiteViewModelTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The default sign-up result is an Error carrying SignUpFinished, so only a Success sends a
     * signed-in user to the sign-up screen, as the last check shows.
     */
    private fun viewModel(signedIn: Boolean, signUp: Result2<SignUpParams> = Result2.Error(SignUpFlowStartInteractor.SignUpFinished)): LiteViewModel {
        val auth = object : AuthRepository {
            override suspend fun isSignedIn() = Result2.Success(signedIn)
            override suspend fun updateEmailOptIn(optIn: Boolean): Result2<Unit> = TODO()
            override fun observeSessionChanges() = emptyFlow<Unit>()
            override suspend fun fetchAccountStatus(email: String) = TODO()
            override suspend fun fetchProfile(authResult: String) = TODO()
            override suspend fun signInWithGoogle(role: GoogleSignInUserRole, provider: AuthProvider) = TODO()
            override suspend fun signInWithEmail(email: String, token: String) = TODO()
            override suspend fun registerProfile(email: String, fullName: String) = TODO()
        }
        val signUpFlow = object : SignUpFlowStartInteractor {
            override suspend fun startFlow() = signUp
        }
        val preferences = PreferencesProviderImpl(context, Gson())
        return LiteViewModel(auth, TutorialPreferences(preferences), PushNotificationParserImpl(preferences),
            ConsumerStartPreferenceStore(PreferenceStore(context)), DeepLinkParserImpl(), signUpFlow)
    }

    private fun startDestination(viewModel: LiteViewModel): Int {
        viewModel.initStartDestination()
        shadowOf(Looper.getMainLooper()).idle()
        // The event holds a pair whose first item is the destination id; the !! fails with a
        // NullPointerException if no event was posted while the looper idled.
        return viewModel.events.startDestinationEvent.value!!.first
    }

    @Test
    fun startsAtSignInSignedOutAndAtTheDashboardSignedIn() {
        PreferenceStore(context).prefs.edit().putBoolean("should_start_from_consumer", true).commit()
        assertEquals(R.id.signInLinkFragment, startDestination(viewModel(signedIn = false)))
        // The default passed here is true, so this passes only if a false value was actually
        // stored by the signed-out start.
        assertFalse(PreferenceStore(context).prefs.getBoolean("should_start_from_consumer", true))
        assertEquals(R.id.lite_authFragment, startDestination(viewModel(signedIn = true)))
        val unfinished = Result2.Success(SignUpParams.EmailSignUp("ava@northwind.example", "Ava"))
        assertEquals(R.id.lite_sign_up_fragment, startDestination(viewModel(signedIn = true, signUp = unfinished)))
    }
}
