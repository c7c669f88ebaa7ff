/*
 * Calls GoldApi through Retrofit and Gson in two ways. First it uses an in-process interceptor
 * with a fixed JSON body, to check the request path and the field mapping. Then it uses the
 * StandInServer while signed in, to check the text ErrorParserObject derives from a refused
 * purchase. The second test starts Koin with an ErrorParser factory before parsing and stops it
 * afterwards. It also stores a token in the SurprisePreferences handed to TokenInterceptor before
 * the api is built.
 */
package app.net.api

import app.network.auth.TokenInterceptor
import app.prefs2.SurprisePreferences
import app.validation.messages.LocalizedErrorFormatter
import app.validation.messages.RuleErrorFormatter
import app.validation.messages.StringByNameProvider
import com.quaralio.consumer.utils.error_parser.ErrorParser
import com.quaralio.consumer.utils.error_parser.ErrorParserObject
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer

/** The build's pipeline end to end: the app's Retrofit interface reads its DTO through Gson under Robolectric. */
@RunWith(RobolectricTestRunner::class)
class GoldApiTest {
    @Test
    fun balanceIsParsedFromTheServerNames() = runBlocking {
        // The interceptor writes into this variable so the test can check which path the api
        // requested.
        var path = ""
        // The interceptor never calls chain.proceed, so no request leaves the process, and each
        // call gets the same 200 body.
        val client = OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            path = chain.request().url.encodedPath
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"id":7,"available_balance":120}""".toResponseBody("application/json".toMediaType())).build()
        }).build()
        // The base URL ends in a slash, which Retrofit needs in order to resolve relative paths.
        val api = Retrofit.Builder().baseUrl("https://backend.example/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(GoldApi::class.java)

        // The result is nullable, and !! fails the test if no balance came back.
        val balance = api.getGoldBalance()!!

        assertEquals("/gold/balance", path)
        assertEquals(7, balance.id)
        // The JSON name available_balance ends up in balance: 120.
        assertEquals(120, balance.balance)
    }

    @Test
    fun aPurchaseWithoutPaymentIsRefusedInTheAppsWords() = runBlocking {
        // startOnce lets tests share a single server start.
        StandInServer.startOnce()
        val context = RuntimeEnvironment.getApplication()
        // Any Koin context left over from an earlier test is stopped first, because startKoin
        // throws if one is already running. ErrorParser is registered as a factory with the
        // localized and rule formatters.
        stopKoin(); startKoin { modules(module { factory { ErrorParser(context, LocalizedErrorFormatter(StringByNameProvider(context)), RuleErrorFormatter(StringByNameProvider(context))) } }) }
        val login = OkHttpClient().newCall(Request.Builder().url("https://backend.example/login")
            .post("""{"sign_in":{"email":"dario@mail.example","password":"secret123"}}""".toRequestBody("application/json".toMediaType())).build()).execute()
        val preferences = SurprisePreferences(context)
        // The token is stored without its Bearer prefix under consumer_token, and commit writes it
        // synchronously, before the api is built.
        preferences.preferences.edit().putString("consumer_token", login.header("Authorization")!!.removePrefix("Bearer ")).commit()
        val api = Retrofit.Builder().baseUrl("https://backend.example/").client(OkHttpClient.Builder().addInterceptor(TokenInterceptor(preferences)).build())
            .addConverterFactory(GsonConverterFactory.create()).build().create(GoldApi::class.java)

        // An empty payment map makes the server refuse the purchase, and runCatching keeps the
        // thrown error for parsing.
        val error = runCatching { api.buyGoldPackage(1, emptyMap()) }.exceptionOrNull()!!

        try {
            assertEquals("Payment can't be blank", ErrorParserObject.parse(error))
        } finally {
            // Koin is stopped in finally so its context does not carry into later tests, even when
            // the assertion fails.
            stopKoin()
        }
    }
}
