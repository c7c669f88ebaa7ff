package com.quaralio.consumer.ui.video.auth

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.quaralio.R
import com.quaralio.consumer.ui.video.VideoActivity
import com.quaralio.consumer.watch.ConsumerBackend
import com.quaralio.consumer.watch.untilDone
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * Signing up and in from the auth sheet as VideoActivity opens it (a guest's profile
 * tab, an invitation link), through AuthViewModel and AuthDataSource to the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class AuthScreensTest {

    private val guest = ConsumerBackend(null)
    private lateinit var screen: ActivityController<VideoActivity>

    private fun sheet() = screen.get().supportFragmentManager.findFragmentByTag("consumerLoginBottomSheet")?.view

    private fun type(id: Int, text: String) = sheet()!!.findViewById<EditText>(id).setText(text)

    private fun tap(id: Int) = sheet()!!.findViewById<View>(id).performClick()

    /** Waits for the sheet's screen that holds [id]. */
    private fun showing(id: Int) = untilDone { sheet()?.findViewById<View>(id) != null }

    /** A guest's profile tab, whose sign-up button opens the sheet on its sign-up screen. */
    private fun signUpSheet() {
        screen = Robolectric.buildActivity(VideoActivity::class.java).setup()
        screen.get().findViewById<View>(R.id.ivMe).performClick()
        untilDone { screen.get().findViewById<View>(R.id.btnSignUp) != null }
        screen.get().findViewById<View>(R.id.btnSignUp).performClick()
        showing(R.id.btnCreateAccount)
    }

    /** Signed in, the sheet is gone and the profile tab shows the profile. */
    private fun profileShown() {
        val shown = { screen.get().findNavController().currentDestination?.id }
        untilDone { shown() == R.id.profileFragment && sheet() == null }
        assertEquals(R.id.profileFragment, shown())
        assertNotEquals("", guest.preferences.preferences.getString("consumer_token", ""))
    }

    /** Each test closes its screen, so that its observers post nothing into the tests after. */
    @After
    fun close() = screen.close()

    @Test
    fun aWrongPasswordShowsTheServersErrorAndTheRightOneSignsIn() {
        signUpSheet()
        tap(R.id.btnHaveAccount)
        showing(R.id.btnLogin)
        type(R.id.etEmail, "dario@mail.example")
        type(R.id.etPassword, "wrong")
        tap(R.id.btnLogin)
        // (the guest's feed may have shown toasts of its own before)
        val wrong = guest.context.getString(R.string.error_invalid_credentials).replaceFirstChar { it.uppercase() }
        val toast = { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toastTv)?.text?.toString() }
        untilDone { toast() == wrong }
        assertEquals(wrong, toast())

        type(R.id.etPassword, "secret123")
        tap(R.id.btnLogin)
        profileShown()
        // The device token went to POST devices and the device the server made is kept.
        untilDone { guest.preferences.getFcmToken() != null }
        assertNotNull(guest.preferences.getFcmToken())
    }

    @Test
    fun aNewAccountIsSignedUp() {
        signUpSheet()
        type(R.id.etFirstName, "Eli")
        type(R.id.etLastName, "Moss")
        type(R.id.etEmail, "eli${System.nanoTime()}@mail.example")
        type(R.id.etPassword, "secret123")
        tap(R.id.btnCreateAccount)
        profileShown()
    }

    @Test
    fun aMailedInvitationIsAccepted() {
        // Ava surprises someone without an account: the server mails an invitation link.
        val email = "zoe${System.nanoTime()}@mail.example"
        val ava = ConsumerBackend("ava@northwind.example")
        (ava.retrofit.callFactory() as OkHttpClient).newCall(Request.Builder().url("https://backend.example/surprises")
            .post("""{"receiver_type":"user","receiver_value":"$email","receiver_value_type":"email","source_feed_instance_id":1}"""
                .toRequestBody("application/json".toMediaType())).build()).execute().close()
        val link = OkHttpClient().newCall(Request.Builder().url("https://backend.example/stub/outbox?to=$email").build()).execute()
            .use { JSONArray(it.body!!.string()).getJSONObject(0).getString("body") }
        guest.preferences.preferences.edit().putString("consumer_token", "").commit()

        screen = Robolectric.buildActivity(VideoActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        showing(R.id.btnHaveAccount)
        assertNotNull(sheet()!!.findViewById<View>(R.id.inviteProgress))
        type(R.id.etFirstName, "Zoe")
        type(R.id.etLastName, "Park")
        type(R.id.etEmail, email)
        type(R.id.etPassword, "secret123")
        tap(R.id.btnCreateAccount)
        untilDone { sheet() == null }
        assertNotEquals("", guest.preferences.preferences.getString("consumer_token", ""))
    }

    @Test
    fun aMalformedEmailIsRefusedBeforeAnyRequest() {
        signUpSheet()
        tap(R.id.btnHaveAccount)
        showing(R.id.btnLogin)
        type(R.id.etEmail, "dario at mail")
        type(R.id.etPassword, "secret123")
        tap(R.id.btnLogin)
        val error = sheet()!!.findViewById<TextView>(R.id.tvErrorMessage)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(guest.context.getString(R.string.please_enter_all_required_fields_and_email), error.text.toString())
    }
}
