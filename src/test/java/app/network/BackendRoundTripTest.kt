/*
 * Walks one user story through the Retrofit interfaces provided by the lite Koin modules, against
 * the StandInServer. It checks a sign-up, then requests a magic link, reads it from the server's
 * stub outbox, and exchanges its token for a sign-in. That session is saved in SessionManager, and
 * the later post, feed and comment calls are made after it is saved. The post's event is then
 * found in the team feed and commented on, and both the feed and the comment list are read back to
 * see the comment counted and listed.
 */
package app.network

import android.net.Uri
import api.request.AuthorizeMagicLinkRequest
import api.request.CreateCommentRequestBody
import api.request.CreateMagicLinkRequest
import api.request.PostRequest
import api.request.SignUpRequest
import app.auth.SessionManager
import app.network.api.AuthApi
import app.network.api.FeedApi
import app.network.api.PostApi
import com.google.gson.JsonParser
import com.quaralio.lite_android.di.allModules
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/**
 * The lite Retrofit interfaces as the lite DI modules build them reach the backend by its host
 * name: a sign-up, a magic-link sign-in, a post, a comment on it and the team feed that lists both.
 */
@RunWith(RobolectricTestRunner::class)
class BackendRoundTripTest {

    @Test
    fun signUpSignInPostCommentAndListComeBackAsSent() = runBlocking {
        // The server has to be running before any client from the modules makes a call.
        StandInServer.startOnce()
        loadKoinModules(allModules) // as LiteActivity does
        val koin = KoinContextHandler.get()
        val auth = koin.get<AuthApi>()

        val signUp = auth.signUp(SignUpRequest("nia@northwind.example", "Nia Obi"))
        // A created account answers 201 and already carries an Authorization header.
        assertEquals(201, signUp.code())
        assertEquals("nia@northwind.example", signUp.body()!!.email)
        assertNotNull(signUp.headers()["Authorization"])

        val email = "ben@northwind.example"
        // The response is ignored; the mail it produces is read from the outbox below.
        auth.requestMagicLink(CreateMagicLinkRequest(email))
        // A plain OkHttpClient reads the stub outbox for this address, outside the app's
        // interfaces.
        val outbox = OkHttpClient().newCall(Request.Builder().url("https://backend.example/stub/outbox?to=$email").build())
            .execute().body!!.string()
        val mails = JsonParser.parseString(outbox).asJsonArray
        // The last mail is the newest one. Its body is a URI whose link parameter holds a second
        // URI, and that second URI carries magic_token.
        val link = Uri.parse(Uri.parse(mails.last().asJsonObject["body"].asString).getQueryParameter("link"))
        val signIn = auth.updateMagicLink(AuthorizeMagicLinkRequest(email, link.getQueryParameter("magic_token")!!))
        assertEquals(email, signIn.body()!!.email)
        // The session is built from the sign-in's response headers before the calls that follow
        // it.
        koin.get<SessionManager>().saveSession(email, signIn.headers()["Authorization"], signIn.headers()["Set-Idptoken"] ?: "")

        val post = koin.get<PostApi>().createPost(PostRequest(null, null, null, null, null, "Shipped the release"))
        assertEquals("Shipped the release", post.message)
        val feed = koin.get<FeedApi>()
        // A post shows up in the team feed as an event whose parent is that post, matched by id.
        val event = feed.getEvents("team").first { it.parent?.id == post.id }
        val comment = feed.commentOnEvent(event.id!!, CreateCommentRequestBody("Well done", null))
        assertEquals("Well done", comment.body)

        // The feed is fetched again so that commentsCount includes the new comment: 1.
        assertEquals(1, feed.getEvents("team").first { it.id == event.id }.commentsCount)
        // The comment is found by its id with its body unchanged.
        assertTrue(feed.getEventComments(event.id!!, null, null, null).any { it.id == comment.id && it.body == "Well done" })
    }
}
