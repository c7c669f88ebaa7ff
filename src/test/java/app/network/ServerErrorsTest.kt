/*
 * Checks how ErrorHandlingCallAdapterFactory turns unsuccessful HTTP replies into exceptions. Each
 * call runs through a Retrofit client whose only interceptor answers with a fixed status and JSON
 * body, so no network is used. A body with field errors or with an error text yields
 * FromServerError. An empty body yields ServerError, which carries only the status.
 */
package app.network

import app.network.api.FeedApi
import app.network.calladapter.ErrorHandlingCallAdapterFactory
import com.google.gson.Gson
import com.quaralio.lite_android.network.adapter.error.FromServerError
import com.quaralio.lite_android.network.adapter.error.ServerError
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Unsuccessful replies reach the lite code as FromServerError (with the server's text and field errors) or ServerError. */
@RunWith(RobolectricTestRunner::class)
class ServerErrorsTest {

    /**
     * A fresh client is built for each call, so every reply is fixed by its code and body. The
     * interceptor never calls proceed, so the base URL is never reached.
     */
    private fun failure(code: Int, body: String): Throwable = runBlocking {
        val client = OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }).build()
        val api = Retrofit.Builder().baseUrl("https://backend.example/").client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(Gson()))
            .build().create(FeedApi::class.java)
        // Returns the exception the call threw; the !! fails the test if the call succeeded
        // instead.
        runCatching { api.getEvent(1) }.exceptionOrNull()!!
    }

    @Test
    fun errorBodiesBecomeServerErrors() {
        val fieldErrors = failure(422, """{"errors":{"name":["is taken"]}}""") as FromServerError
        val message = failure(404, """{"error":"No account uses this email"}""") as FromServerError
        val bare = failure(500, "") as ServerError

        assertEquals(422, fieldErrors.code)
        assertEquals(listOf("is taken"), fieldErrors.errors!!["name"])
        assertEquals("No account uses this email", message.message)
        assertEquals(500, bare.code)
    }
}
