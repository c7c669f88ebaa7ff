/*
 * Checks that TokenInterceptor puts the consumer token stored in SurprisePreferences in place of
 * any Authorization header, and keeps the request's method, body and tag. A second interceptor,
 * added after it, records the request as it leaves TokenInterceptor and answers 204 itself.
 */
package app.network.auth

import app.prefs2.SurprisePreferences
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TokenInterceptorTest {
    @Test
    fun callsCarryTheStoredConsumerTokenInPlaceOfAnyOther() {
        val preferences = SurprisePreferences(RuntimeEnvironment.getApplication())
        // The token is stored under the key TokenInterceptor reads. The request below already
        // carries an older bearer value, so the assertion shows a replacement.
        preferences.preferences.edit().putString("consumer_token", "t0k3n").commit()
        var sent: Request? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(TokenInterceptor(preferences))
            .addInterceptor(Interceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204).message("No Content")
                    .body("".toResponseBody()).build()
            }).build()

        client.newCall(Request.Builder().url("https://backend.example/surprises").header("Authorization", "Bearer old")
            .tag(String::class.java, "tag").post("{}".toRequestBody("application/json".toMediaType())).build()).execute()

        val request = sent!!
        // A list of exactly one value proves the old header was removed, not merely joined by a
        // second one.
        assertEquals(listOf("Bearer t0k3n"), request.headers("Authorization"))
        assertEquals("POST", request.method)
        assertEquals("{}", Buffer().also { request.body!!.writeTo(it) }.readUtf8())
        assertEquals("tag", request.tag(String::class.java))
    }
}
