/*
 * Runs a request through UserAgentInterceptor, followed by a terminal interceptor that records the
 * User-Agent headers it receives and answers 204, so nothing reaches a network. The request starts
 * with OkHttp's own User-Agent. Expecting a single value shows the interceptor replaces that
 * header rather than adding a second one.
 */
package com.quaralio.consumer.utils.interceptors

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserAgentInterceptorTest {
    @Test
    fun requestCarriesOnlyTheAppsUserAgent() {
        var sent = listOf<String>()
        val client = OkHttpClient.Builder()
            .addInterceptor(UserAgentInterceptor(RuntimeEnvironment.getApplication()))
            .addInterceptor(Interceptor { chain ->
                sent = chain.request().headers("User-Agent")
                // This interceptor never calls proceed, so it ends the chain and its response is
                // the call's result.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204).message("No Content")
                    .body("".toResponseBody()).build()
            }).build()

        client.newCall(Request.Builder().url("https://backend.example/feed").header("User-Agent", "okhttp/4.9.0").build()).execute()

        // The expected value combines the app's name and package with the SDK level and device of
        // the Robolectric environment.
        assertEquals(listOf("Quaralio/com.quaralio.consumer (com.quaralio; Android SDK 35) Robolectric"), sent)
    }
}
