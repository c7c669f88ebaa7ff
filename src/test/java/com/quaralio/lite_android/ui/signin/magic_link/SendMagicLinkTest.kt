/*
 * Builds SignInLinkViewModel2 with a hand-written AuthRepository. Its fetchAccountStatus always
 * answers with a 404 FromServerError and records the address in asked. send sets the address and
 * whether the screen accepted it, launches sendMagicLink, and pumps the main looper until
 * stateLive holds a result.
 */
package com.quaralio.lite_android.ui.signin.magic_link

import android.os.Looper
import app.animation.Result2
import app.prefs.ContextResourceProvider
import app.signin.AuthProvider
import app.signin.AuthRepository
import app.signin.nav.SignInLinkViewModel2
import app.signin.nav.SignInResult
import com.quaralio.R
import com.quaralio.lite_android.interactors.signin.GoogleSignInUserRole
import com.quaralio.lite_android.interactors.signup.SignUpFlowStartInteractor
import com.quaralio.lite_android.network.adapter.error.FromServerError
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The magic-link request's rules: an address the screen didn't accept is refused without a request,
 * and a server refusal shows the server's own sentence. The account status answer comes from the test.
 */
@RunWith(RobolectricTestRunner::class)
class SendMagicLinkTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Shared by every viewModel() in the test, so the second check sees only the address actually
     * asked about.
     */
    private val asked = mutableListOf<String>()

    private fun viewModel(): SignInLinkViewModel2 {
        val auth = object : AuthRepository {
            // The message under "base" is what the test expects to see as the error.
            override suspend fun fetchAccountStatus(email: String) = Result2.Error(
                FromServerError("Not found", 404, null, mapOf("base" to listOf("No account uses this email")))
            ).also { asked += email }
            override suspend fun isSignedIn() = TODO()
            override suspend fun updateEmailOptIn(optIn: Boolean) = TODO()
            override fun observeSessionChanges() = emptyFlow<Unit>()
            override suspend fun fetchProfile(authResult: String) = TODO()
            override suspend fun signInWithGoogle(role: GoogleSignInUserRole, provider: AuthProvider) = TODO()
            override suspend fun signInWithEmail(email: String, token: String) = TODO()
            override suspend fun registerProfile(email: String, fullName: String) = TODO()
        }
        val signUpFlow = object : SignUpFlowStartInteractor {
            override suspend fun startFlow() = TODO()
        }
        return SignInLinkViewModel2(ContextResourceProvider(context), auth, signUpFlow)
    }

    /**
     * sendMagicLink takes no arguments, so the address and the accepted flag are set on the view
     * model first.
     */
    private fun SignInLinkViewModel2.send(email: String, accepted: Boolean): SignInResult? {
        lastEmail = email
        signInEnabled.value = accepted
        launchJob { sendMagicLink() }
        val end = System.currentTimeMillis() + 5_000
        // Robolectric's paused main looper runs posted work only when idled. The loop gives up
        // after 5000 ms and returns null if no state was posted.
        while (stateLive.value == null && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
        return stateLive.value
    }

    @Test
    fun aRefusedAddressAsksNothingAndAServerRefusalShowsItsSentence() {
        // With accepted false, the result is the not-valid string and asked stays empty.
        val refused = viewModel().send("ben@", accepted = false) as SignInResult.ErrorResult
        assertEquals(context.getString(R.string.lite_sign_up_error_email_not_valid), refused.errorMessage)
        assertEquals(emptyList<String>(), asked)

        // With accepted true, the refusal's base sentence becomes the error message.
        val unknown = viewModel().send("nobody@northwind.example", accepted = true) as SignInResult.ErrorResult
        assertEquals("No account uses this email", unknown.errorMessage)
        assertEquals(listOf("nobody@northwind.example"), asked)
    }
}
