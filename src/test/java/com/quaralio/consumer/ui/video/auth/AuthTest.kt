package com.quaralio.consumer.ui.video.auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.database.DatabaseHolder
import app.feed.state.FavoriteAwareRegistry
import app.feed.state.LocalFeedInstanceRegistry
import app.validation.messages.LocalizedErrorFormatter
import app.validation.messages.RuleErrorFormatter
import app.validation.messages.StringByNameProvider
import com.quaralio.R
import com.quaralio.consumer.ui.chart_list.data_source.FavoriteDataSource
import com.quaralio.consumer.ui.profile.ProfileDataSource
import com.quaralio.consumer.ui.profile.datasource.FeedVideoDataSourceAdapter
import com.quaralio.consumer.utils.SurpriseTelephonyManagerImp
import com.quaralio.consumer.utils.error_parser.ErrorParser
import com.quaralio.consumer.watch.ConsumerBackend
import com.quaralio.consumer.watch.untilDone
import d.a.b.a.a.state.ActionCallback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 1 of the consumer account: sign in, sign up and sign in through a provider from the auth sheet. */
@RunWith(RobolectricTestRunner::class)
class AuthTest {

    private val backend = ConsumerBackend(null)
    private var finished = false

    private fun openSheet(type: AuthType, intent: Intent = Intent(), data: AuthData = AuthData(type)): AuthBottomSheet {
        stopKoin(); startKoin {
            modules(module {
                single<Context> { backend.context }
                factory { ErrorParser(backend.context, LocalizedErrorFormatter(StringByNameProvider(backend.context)), RuleErrorFormatter(StringByNameProvider(backend.context))) }
                single {
                    val global = LocalFeedInstanceRegistry()
                    val feed = FeedVideoDataSourceAdapter(backend.context, backend.api(), backend.preferences, FavoriteDataSource(backend.api()), global, FavoriteAwareRegistry(global))
                    AuthDataSource(backend.api(), backend.preferences,
                        ProfileDataSource(backend.context, backend.api(), feed, backend.preferences, SurpriseTelephonyManagerImp(backend.context), DatabaseHolder(backend.context)))
                }
                viewModel { AuthViewModel(get(), get()) }
            })
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java, intent).setup().get()
        AuthBottomSheet.show(activity.supportFragmentManager, data, object : ActionCallback {
            override fun onAction() { finished = true }
        }, null)
        activity.supportFragmentManager.executePendingTransactions()
        return activity.supportFragmentManager.findFragmentByTag("consumerLoginBottomSheet") as AuthBottomSheet
    }

    private fun AuthBottomSheet.type(id: Int, text: String) = requireView().findViewById<EditText>(id).setText(text)

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aWrongPasswordShowsTheServersErrorAndTheRightOneSignsIn() {
        val sheet = openSheet(AuthType.LOGIN)
        sheet.type(R.id.etEmail, "dario@mail.example")
        sheet.type(R.id.etPassword, "wrong")
        sheet.requireView().findViewById<android.view.View>(R.id.btnLogin).performClick()
        untilDone { ShadowToast.getLatestToast() != null }
        assertEquals(backend.context.getString(R.string.error_invalid_credentials).replaceFirstChar { it.uppercase() },
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toastTv).text.toString())
        assertTrue(!finished)

        sheet.type(R.id.etPassword, "secret123")
        sheet.requireView().findViewById<android.view.View>(R.id.btnLogin).performClick()
        untilDone { finished }
        assertTrue(finished)
        assertNotEquals("", backend.preferences.preferences.getString("consumer_token", ""))
        // The device token went to POST devices and the device the server made is kept.
        untilDone { backend.preferences.getFcmToken() != null }
        assertNotNull(backend.preferences.getFcmToken())
    }

    @Test
    fun aNewAccountIsSignedUp() {
        val sheet = openSheet(AuthType.SIGN_UP)
        sheet.type(R.id.etFirstName, "Eli")
        sheet.type(R.id.etLastName, "Moss")
        sheet.type(R.id.etEmail, "eli${System.nanoTime()}@mail.example")
        sheet.type(R.id.etPassword, "secret123")
        sheet.requireView().findViewById<android.view.View>(R.id.btnCreateAccount).performClick()
        untilDone { finished }
        assertTrue(finished)
        assertNotEquals("", backend.preferences.preferences.getString("consumer_token", ""))
    }

    @Test
    fun theProvidersCallbackSignsIn() {
        // The provider's page (the server's passthru URL) sends the browser back with both tokens.
        val url = ConsumerBackend(null).retrofit.baseUrl().toString() + "auth/google_oauth2/callback?app=consumer&email=dario@mail.example"
        val back = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(url).build()).execute()
            .use { it.header("Location")!! }
        assertTrue(back.startsWith("idp-login://"))
        openSheet(AuthType.LOGIN, Intent(Intent.ACTION_VIEW, Uri.parse(back)))
        untilDone { finished }
        assertTrue(finished)
        assertEquals(4, backend.preferences.getUserId())
    }

    @Test
    fun anInvitationIsAccepted() {
        // Ava surprises someone without an account: the server mails an invitation.
        val email = "zoe${System.nanoTime()}@mail.example"
        val ava = ConsumerBackend("ava@northwind.example")
        (ava.retrofit.callFactory() as OkHttpClient).newCall(Request.Builder().url("https://backend.example/surprises")
            .post("""{"receiver_type":"user","receiver_value":"$email","receiver_value_type":"email","source_feed_instance_id":1}"""
                .toRequestBody("application/json".toMediaType())).build()).execute().close()
        val mail = OkHttpClient().newCall(Request.Builder().url("https://backend.example/stub/outbox?to=$email").build()).execute()
            .use { JSONArray(it.body!!.string()).getJSONObject(0).getString("body") }
        val token = Uri.parse(mail).getQueryParameter("invitation_token")!!
        backend.preferences.preferences.edit().putString("consumer_token", "").commit()

        val sheet = openSheet(AuthType.INVITE, data = AuthData(AuthType.INVITE, email, invitationToken = token))
        sheet.type(R.id.etFirstName, "Zoe")
        sheet.type(R.id.etLastName, "Park")
        sheet.type(R.id.etEmail, email)
        sheet.type(R.id.etPassword, "secret123")
        sheet.requireView().findViewById<android.view.View>(R.id.btnCreateAccount).performClick()
        untilDone { finished }
        assertTrue(finished)
        assertNotEquals("", backend.preferences.preferences.getString("consumer_token", ""))
    }

    @Test
    fun aMalformedEmailIsRefusedBeforeAnyRequest() {
        val sheet = openSheet(AuthType.LOGIN)
        sheet.type(R.id.etEmail, "dario at mail")
        sheet.type(R.id.etPassword, "secret123")
        sheet.requireView().findViewById<android.view.View>(R.id.btnLogin).performClick()
        val error = sheet.requireView().findViewById<TextView>(R.id.tvErrorMessage)
        assertEquals(android.view.View.VISIBLE, error.visibility)
        assertEquals(backend.context.getString(R.string.please_enter_all_required_fields_and_email), error.text.toString())
    }
}
