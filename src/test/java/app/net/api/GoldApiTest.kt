package app.net.api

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

/** The build's pipeline end to end: the app's Retrofit interface reads its DTO through Gson under Robolectric. */
@RunWith(RobolectricTestRunner::class)
class GoldApiTest {
    @Test
    fun balanceIsParsedFromTheServerNames() = runBlocking {
        var path = ""
        val client = OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            path = chain.request().url.encodedPath
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"id":7,"available_balance":120}""".toResponseBody("application/json".toMediaType())).build()
        }).build()
        val api = Retrofit.Builder().baseUrl("https://backend.example/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(GoldApi::class.java)

        val balance = api.getGoldBalance()!!

        assertEquals("/gold/balance", path)
        assertEquals(7, balance.id)
        assertEquals(120, balance.balance)
    }
}
