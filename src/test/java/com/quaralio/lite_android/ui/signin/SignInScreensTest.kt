package com.quaralio.lite_android.ui.signin

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonParser
import com.quaralio.R
import com.quaralio.lite_android.ui.LiteActivity
import com.quaralio.lite_android.ui.LiteScreens
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * Signing in from LiteActivity's sign-in screen against the stand-in server: by a mailed magic link
 * (job 1) and through an identity provider, whose page the test plays (job 2).
 */
@RunWith(RobolectricTestRunner::class)
class SignInScreensTest {

    private val http = OkHttpClient.Builder().followRedirects(false).build()

    private fun get(url: String) = http.newCall(Request.Builder().url(url).build()).execute()

    private fun ActivityController<LiteActivity>.at(destination: Int) =
        LiteScreens.await { LiteScreens.navController(get()).currentDestination?.id == destination }

    /** What a browser or the dynamic-link service hands the running app (singleTask: onNewIntent between pause and resume). */
    private fun ActivityController<LiteActivity>.open(link: String) {
        pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link))).resume()
        LiteScreens.run()
    }

    /** The sign-in screen once the start destination is set (setGraph replaces the graph's first screen). */
    private fun signedOut() = LiteScreens.start().apply {
        LiteScreens.await { get().getViewModel().events.startDestinationEvent.value != null }
        at(R.id.signInLinkFragment)
    }

    @Test
    fun aMailedMagicLinkSignsIn() {
        val controller = signedOut()
        controller.get().findViewById<EditText>(R.id.sign_in_link_email).setText("ben@northwind.example")
        controller.get().findViewById<View>(R.id.sign_in_link_btn).performClick()
        controller.at(R.id.magicLinkSentFragment)

        val mails = JsonParser.parseString(get("https://backend.example/stub/outbox?to=ben@northwind.example").body!!.string()).asJsonArray
        val link = mails.last().asJsonObject["body"].asString.trim()
        controller.open("https://backend.example/magic-link?link=" + Uri.encode(link))
        controller.at(R.id.lite_authFragment)
    }

    @Test
    fun aProviderSignsInAKnownUserAndRefusesAnUnknownOne() {
        val controller = signedOut()
        controller.get().findViewById<View>(R.id.sign_in_link_google_btn).performClick()
        LiteScreens.await { shadowOf(controller.get()).peekNextStartedActivity() != null }
        val page = shadowOf(controller.get()).nextStartedActivity.data.toString()

        controller.open(get("$page&email=nobody@northwind.example").header("Location")!!)
        LiteScreens.await { ShadowToast.getLatestToast() != null }
        assertEquals("Couldn't find user", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toastTv).text.toString())

        controller.open(get("$page&email=ben@northwind.example").header("Location")!!)
        controller.at(R.id.lite_authFragment)
    }
}
