/*
 * Runs AuthInterceptor in front of a fake server built from an OkHttp interceptor, with a
 * SessionManagerImpl whose AuthApi talks to the same fake server. A request carrying the stale
 * token A gets a 401, the session is refreshed through /login with the IDP token, and the request
 * is retried with the new token. If /login is refused, the stored session is cleared and the
 * RefreshTrigger fires. The seen list records each request's path and both auth headers in order,
 * which is how the tests check the exact sequence of calls.
 */
package app.network

import android.content.Context
import app.auth.RefreshTrigger
import app.auth.SessionManagerImpl
import app.network.api.AuthApi
import app.network.interceptor.AuthInterceptor
import com.google.gson.Gson
import com.quaralio.lite_android.providers.PreferencesProviderImpl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A 401 refreshes the session through POST /login with the IDP token and retries once with the new token. */
@RunWith(RobolectricTestRunner::class)
class AuthRefreshTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val gson = Gson()
    /**
     * One entry per request: the path, then Authorization, then IDP-Authorization, with null where
     * a header is absent.
     */
    private val seen = mutableListOf<String>()
    /**
     * Set only by the RefreshTrigger callback, so it stays false while refreshing succeeds.
     */
    private var refreshRequested = false

    /** The server: /login answers with new tokens when [loginWorks]; other paths want token "B". */
    private fun server(loginWorks: Boolean) = Interceptor { chain ->
        val request = chain.request()
        // Both clients record here before any answer is built, so their calls land in a single
        // list in the order they happened.
        seen += "${request.url.encodedPath} ${request.header("Authorization")} ${request.header("IDP-Authorization")}"
        val builder = Response.Builder().request(request).protocol(Protocol.HTTP_1_1).message("")
        // /login succeeds only when loginWorks, and returns access token B with IDP token idp2.
        // Any other path succeeds only with token B. Everything else gets a 401, including the
        // first call made with A.
        when {
            request.url.encodedPath == "/login" && loginWorks ->
                builder.code(200).header("Authorization", "B").header("Set-Idptoken", "idp2")
            request.url.encodedPath != "/login" && request.header("Authorization") == "B" -> builder.code(200)
            else -> builder.code(401)
        }.body("{}".toResponseBody("application/json".toMediaType())).build()
    }

    /**
     * Builds the whole chain afresh for each test, issues one GET, and returns the final status
     * together with the session for inspection.
     */
    private fun call(loginWorks: Boolean): Pair<Int, SessionManagerImpl> {
        val preferences = PreferencesProviderImpl(context, gson)
        // The AuthApi client has only the fake server and no AuthInterceptor, so a 401 from /login
        // is not itself sent for a refresh.
        val authApi = Retrofit.Builder().baseUrl("https://backend.example/")
            .client(OkHttpClient.Builder().addInterceptor(server(loginWorks)).build())
            .addConverterFactory(GsonConverterFactory.create(gson)).build().create(AuthApi::class.java)
        val session = SessionManagerImpl(preferences, authApi, gson)
        // Starting state: access token A, which the server rejects, and IDP token idp1.
        session.saveSession("ann@example.com", "A", "idp1")
        // AuthInterceptor comes before the fake server, so it sees each 401 and can retry the
        // request.
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(session, RefreshTrigger { refreshRequested = true }))
            .addInterceptor(server(loginWorks)).build()
        val code = client.newCall(Request.Builder().url("https://backend.example/api/v1/events").build()).execute().code
        return code to session
    }

    @Test
    fun aRejectedTokenIsRefreshedAndTheRequestRetried() {
        val (code, session) = call(loginWorks = true)

        assertEquals(200, code)
        // Exactly three calls: the rejected request with A, the login sent as Bearer idp1, and a
        // single retry with B.
        assertEquals(listOf("/api/v1/events A null", "/login null Bearer idp1", "/api/v1/events B null"), seen)
        assertEquals("B", session.accessToken)
        val stored = PreferencesProviderImpl(context, gson).getString("key_session")!!
        // The new token pair is persisted under key_session as well as held in memory.
        assertTrue(stored, stored.contains("\"authToken\":\"B\"") && stored.contains("\"idpToken\":\"idp2\""))
        // A successful refresh does not ask the user to sign in.
        assertEquals(false, refreshRequested)
    }

    @Test
    fun aFailedRefreshEndsTheSessionAndAsksForSignIn() {
        val (code, session) = call(loginWorks = false)

        // With login refused, the original 401 reaches the caller unchanged.
        assertEquals(401, code)
        assertNull(session.accessToken)
        // The persisted session is removed too, not only the in-memory token.
        assertNull(PreferencesProviderImpl(context, gson).getString("key_session"))
        assertEquals(true, refreshRequested)
    }
}
