package com.quaralio.consumer.ui.video.send

import android.content.Context
import app.database.DatabaseHolder
import app.net.api.AccountApi
import app.net.api.CouponApi
import app.network.auth.TokenInterceptor
import app.prefs2.SurprisePreferences
import app.validation.messages.LocalizedErrorFormatter
import app.validation.messages.RuleErrorFormatter
import app.validation.messages.StringByNameProvider
import com.quaralio.consumer.utils.error_parser.ErrorParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer

/**
 * What the consumer app's own Koin modules hold for the send screens (the consumer Retrofit and DI
 * setup is not in the build yet): a signed-in consumer's preferences, the database, the error parser,
 * the RETROFIT_CONSUMER client (stand-in backend, token interceptor, Gson) and the send screens' APIs.
 */
object SendTestSupport {
    fun signedInModule(context: Context, email: String = "dario@mail.example"): Module {
        StandInServer.startOnce()
        val preferences = SurprisePreferences(context)
        preferences.preferences.edit().putString("consumer_token", login(email)).putInt("consumer_user_id", 4).commit()
        return module {
            single { context }
            single { preferences }
            single { DatabaseHolder(context) }
            factory { StringByNameProvider(context) }
            factory { ErrorParser(context, LocalizedErrorFormatter(get()), RuleErrorFormatter(get())) }
            single(named("RETROFIT_CONSUMER")) {
                Retrofit.Builder().baseUrl("https://backend.example/")
                    .client(OkHttpClient.Builder().addInterceptor(TokenInterceptor(preferences)).build())
                    .addConverterFactory(GsonConverterFactory.create()).build()
            }
            single { get<Retrofit>(named("RETROFIT_CONSUMER")).create(CouponApi::class.java) }
            single { get<Retrofit>(named("RETROFIT_CONSUMER")).create(AccountApi::class.java) }
        }
    }

    fun login(email: String): String = OkHttpClient().newCall(
        Request.Builder().url("https://backend.example/login")
            .post("""{"sign_in":{"email":"$email","password":"secret123"}}""".toRequestBody(JSON)).build()
    ).execute().use { it.header("Authorization")!!.removePrefix("Bearer ") }

    /** The stand-in backend takes payments only while a test says so. */
    fun acceptPayments(accept: Boolean) {
        OkHttpClient().newCall(
            Request.Builder().url("https://backend.example/stub/payments")
                .put("""{"accept": $accept}""".toRequestBody(JSON)).build()
        ).execute().close()
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    fun awaitMain(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    private val JSON = "application/json".toMediaType()
}
