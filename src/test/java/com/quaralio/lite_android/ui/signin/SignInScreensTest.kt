package com.quaralio.lite_android.ui.signin

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import api.request.RegisterDeviceTokenRequestBody
import app.auth.SessionManager
import app.network.api.DeviceApi
import app.prefs.AppPreferences
import com.quaralio.R
import com.quaralio.lite_android.interactors.signin.FcmInteractorImpl
import com.quaralio.lite_android.ui.LiteActivity
import com.quaralio.lite_android.ui.LiteScreens
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.profile.ProfileFragment
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer

/**
 * Signing in from LiteActivity's sign-in screen against the stand-in server: by a mailed magic link
 * (the dashboard registers the device's push token, the log-out deletes it) and through an
 * identity provider, whose page the test plays; the seed's owner signs in; an
 * owner whose onboarding is not done gets the onboarding screen (the end of a sign-up).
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
    fun aMailedMagicLinkSignsInAndRegistersTheDeviceWhichTheLogOutDeletes() {
        val controller = LiteScreens.signInByMailedLink("ben@northwind.example")
        controller.at(R.id.lite_authFragment)
        val koin = KoinContextHandler.get()
        LiteScreens.await { koin.get<AppPreferences>().settings != null }
        val device = koin.get<AppPreferences>().settings!!
        assertEquals(koin.get<AppPreferences>().token, device.token)
        // a session of ben's own (a login by the app's IDP token), which the app's log-out doesn't end
        val login = Request.Builder().url("https://backend.example/login").header("IDP-Authorization", "Bearer " + koin.get<SessionManager>().idpToken)
            .post("""{"sign_in":{"email":"ben@northwind.example"}}""".toRequestBody("application/json".toMediaType())).build()
        val auth = http.newCall(login).execute().use { it.header("Authorization")!! }

        // the profile tab's log-out
        controller.get().findViewById<View>(R.id.ivProfileContainer).performClick()
        LiteScreens.await { LiteScreens.shown(controller.get()) is ProfileFragment }
        LiteScreens.shown(controller.get())!!.requireView().findViewById<View>(R.id.profileLogout).performClick()
        controller.at(R.id.signInLinkFragment)
        // only its owner may delete it (403 for others), and it is gone
        val delete = Request.Builder().url("https://backend.example/api/v1/devices/${device.id}").header("Authorization", auth).delete().build()
        assertEquals(404, http.newCall(delete).execute().use { it.code })
    }

    /** A registration the server turns down (401: sent without the session) leaves the token to the next call, which registers it. */
    @Test
    fun aDeviceRegistrationTurnedDownIsMadeByTheNextCall() {
        val ben = LiteFeedSession("ben@northwind.example")
        val noSession = Retrofit.Builder().baseUrl("https://backend.example/").addConverterFactory(GsonConverterFactory.create(ben.gson))
            .client(http).build().create(DeviceApi::class.java)
        runBlocking { FcmInteractorImpl(noSession, ben.preferences, ben.profileRepository).clearSession() }
        runBlocking { FcmInteractorImpl(ben.api(), ben.preferences, ben.profileRepository).clearSession() }
        assertEquals(ben.preferences.token, ben.preferences.settings?.token)
    }

    /** A call made while the registration is on its way (the sign-in screen's and the dashboard's) leaves the device to it. */
    @Test
    fun aCallMadeWhileTheDeviceRegistersDoesNotRegisterItAgain() {
        val ben = LiteFeedSession("ben@northwind.example")
        val api = ben.api<DeviceApi>()
        var registrations = 0
        val counted = object : DeviceApi by api {
            override suspend fun registerDevice(body: RegisterDeviceTokenRequestBody) = api.registerDevice(body.also { registrations++ })
        }
        runBlocking { List(2) { async { FcmInteractorImpl(counted, ben.preferences, ben.profileRepository).clearSession() } }.awaitAll() }
        assertEquals(1, registrations)
    }

    @Test
    fun theSeedsOwnerSignsInByTheMailedLink() {
        LiteScreens.signInByMailedLink("ava@northwind.example").at(R.id.lite_authFragment)
    }

    @Test
    fun anOwnerWhoseOnboardingIsNotDoneGetsTheOnboardingScreenWhoseLogOutEndsTheSession() {
        // a new owner whose trial workspace and team are made, as the sign-up screens make them
        StandInServer.startOnce()
        val email = "olga${System.nanoTime()}@fernhill.example"
        fun call(path: String, body: String, auth: String? = null) = http.newCall(Request.Builder().url("https://backend.example/$path")
            .apply { auth?.let { header("Authorization", it) } }.method(if (auth == null) "POST" else "PUT", body.toRequestBody("application/json".toMediaType())).build()).execute()
        val auth = call("signup", """{"email":"$email","full_name":"Olga Fern"}""").use { it.header("Authorization")!! }
        call("api/v1/trial_flow/company", """{"workspace":"fernhill${System.nanoTime() % 100000}"}""", auth).close()
        call("api/v1/trial_flow/team", """{"name":"Ops"}""", auth).close()

        val controller = LiteScreens.signInByMailedLink(email)
        controller.at(R.id.lite_signupsuccesscompleteonboardingfragment)
        controller.get().findViewById<View>(R.id.signUpSuccessOnboardingLogoutBtn).performClick()
        controller.at(R.id.lite_sign_up_fragment)

        assertFalse(controller.get().getViewModel().isAuthorized())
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
