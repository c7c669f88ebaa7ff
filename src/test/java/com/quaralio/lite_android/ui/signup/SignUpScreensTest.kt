package com.quaralio.lite_android.ui.signup

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonParser
import com.quaralio.R
import com.quaralio.lite_android.ui.LiteActivity
import com.quaralio.lite_android.ui.LiteScreens
import com.quaralio.lite_android.ui.view.PINView
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * From LiteActivity's sign-in screen against the stand-in server: the sign-up link, a new
 * work address, the full name, the phone and the code texted to it, the workspace, then the success
 * screen naming the address, whose mailed sign-in link, tapped while that screen shows,
 * signs in by the link and goes on to the next sign-up step, the team; the link
 * mailed after it, opened with the app closed, ends the sign-up. Buttons are tapped
 * once they show and are enabled, as a user can.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpScreensTest {

    private fun LiteActivity.at(destination: Int) =
        LiteScreens.await { LiteScreens.navController(this).currentDestination?.id == destination }

    private fun LiteActivity.enter(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun LiteActivity.tap(id: Int) {
        LiteScreens.await { findViewById<View?>(id)?.run { isShown && isEnabled } == true }
        findViewById<View>(id).performClick()
        LiteScreens.run()
    }

    private fun LiteActivity.view(id: Int): View = LiteScreens.shown(this)!!.requireView().findViewById(id)

    @Test
    fun aNewWorkAddressSignsUpThroughItsPhoneAndWorkspace() {
        val email = "olga${System.nanoTime()}@fernhill.example"
        val controller = LiteScreens.start()
        val activity = controller.get()
        // the sign-in screen once the start destination is set (setGraph replaces the graph's first screen)
        LiteScreens.await { activity.getViewModel().events.startDestinationEvent.value != null }
        activity.at(R.id.signInLinkFragment)
        activity.tap(R.id.sign_in_link_request_btn)
        activity.at(R.id.lite_sign_up_fragment)
        activity.enter(R.id.sign_up_email, email)
        activity.tap(R.id.sign_up_btn)

        activity.at(R.id.lite_sign_up_full_name_fragment)
        assertEquals(email, (activity.view(R.id.toolbarTitle) as TextView).text.toString())
        activity.enter(R.id.edFullName, "Olga Fern")
        activity.tap(R.id.btnNext)

        activity.at(R.id.lite_signupaddphonefragment)
        activity.enter(R.id.phoneNumberEditText, "2015550123")
        activity.tap(R.id.signUpAddPhoneNext)
        LiteScreens.await { (activity.view(R.id.signUpAddPhoneVerificationPIN) as PINView).editTextArray[0].hasFocus() }
        val texts = OkHttpClient().newCall(Request.Builder().url("https://backend.example/stub/outbox?to=12015550123").build()).execute()
        (activity.view(R.id.signUpAddPhoneVerificationPIN) as PINView).setCode(JsonParser.parseString(texts.body!!.string()).asJsonArray.last().asJsonObject["body"].asString)
        activity.tap(R.id.signUpAddPhoneNext)

        activity.at(R.id.lite_signupworkspacefragment)
        activity.enter(R.id.etWorkspace, "fernhill${System.nanoTime() % 100000}")
        activity.tap(R.id.btnDone)

        activity.at(R.id.signupsuccessfragment)
        assertEquals("We sent a sign-in link to $email", (activity.view(R.id.sign_up_success_body1) as TextView).text.toString())

        // the link mailed as the workspace was made, tapped while this screen shows (the app is
        // signed in with the sign-up's session; singleTask: onNewIntent between pause and resume):
        // it signs in by the link and the sign-up goes on to its next step
        controller.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(mails(email).last()))).resume()
        activity.at(R.id.lite_signupworkspacefragment)
        assertTrue(activity.getViewModel().isAuthorized())

        // the team step: the success screen again says a link was sent, and it was;
        // the app closed there, the mailed link opens a new LiteActivity with the session kept, on
        // the sign-up screen (the start of an unfinished sign-up), and the link ends the sign-up
        val sent = mails(email).size
        activity.enter(R.id.etWorkspace, "Ferns")
        activity.tap(R.id.btnDone)
        activity.at(R.id.signupsuccessfragment)
        assertEquals(sent + 1, mails(email).size)
        controller.pause().stop().destroy()
        val restarted = LiteScreens.start(Intent(Intent.ACTION_VIEW, Uri.parse(mails(email).last()), RuntimeEnvironment.getApplication(), LiteActivity::class.java)).get()
        assertEquals(R.id.lite_sign_up_fragment, LiteScreens.navController(restarted).graph.startDestination)
        restarted.at(R.id.lite_signupsuccesscompleteonboardingfragment)
        assertTrue(restarted.getViewModel().isAuthorized())
    }

    /** The bodies of the mails the stand-in sent to [email], oldest first. */
    private fun mails(email: String): List<String> =
        JsonParser.parseString(OkHttpClient().newCall(Request.Builder().url("https://backend.example/stub/outbox?to=$email").build()).execute().body!!.string())
            .asJsonArray.map { it.asJsonObject["body"].asString }
}
