package com.quaralio.consumer.watch

import android.os.Looper
import app.network.auth.TokenInterceptor
import app.prefs2.SurprisePreferences
import app.validation.messages.LocalizedErrorFormatter
import app.validation.messages.RuleErrorFormatter
import app.validation.messages.StringByNameProvider
import com.quaralio.consumer.utils.error_parser.ErrorParser
import com.quaralio.consumer.utils.interceptors.UserAgentInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The consumer backend as the app's DI would build it, with the error parser its results go
 * through (the stand-in server at
 * https://backend.example/, the token and user-agent interceptors, Gson), signed in as [email].
 */
class ConsumerBackend(email: String? = "dario@mail.example") {
    val context = RuntimeEnvironment.getApplication()
    val preferences = SurprisePreferences(context)
    val retrofit: Retrofit

    init {
        StandInServer.startOnce()
        if (KoinContextHandler.getOrNull() == null) startKoin {
            modules(module {
                factory { ErrorParser(context, LocalizedErrorFormatter(StringByNameProvider(context)), RuleErrorFormatter(StringByNameProvider(context))) }
            })
        }
        val token = email?.let {
            OkHttpClient().newCall(Request.Builder().url("https://backend.example/login")
                .post("""{"sign_in":{"email":"$it","password":"secret123"}}""".toRequestBody("application/json".toMediaType()))
                .build()).execute().use { response -> response.header("Authorization")!!.removePrefix("Bearer ") }
        }
        preferences.preferences.edit().putString("consumer_token", token ?: "").commit()
        retrofit = Retrofit.Builder().baseUrl("https://backend.example/")
            .client(OkHttpClient.Builder().addInterceptor(TokenInterceptor(preferences)).addInterceptor(UserAgentInterceptor(context)).build())
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    inline fun <reified T> api(): T = retrofit.create(T::class.java)

    /** The Retrofit without the token interceptor, for the calls that go out without a session. */
    inline fun <reified T> noAuthApi(): T = retrofit.newBuilder()
        .client(OkHttpClient.Builder().addInterceptor(UserAgentInterceptor(context)).build()).build().create(T::class.java)
}

/** A new account, signed in (its id kept as the session's): it has liked, followed and bought nothing yet. */
fun newMember(firstName: String = "Nia"): ConsumerBackend {
    StandInServer.startOnce()
    val email = "new${System.nanoTime()}@mail.example"
    val id = OkHttpClient().newCall(Request.Builder().url("https://backend.example/signup")
        .post("""{"sign_up":{"email":"$email","first_name":"$firstName","last_name":"Hale","password":"secret123"}}""".toRequestBody("application/json".toMediaType()))
        .build()).execute().use { JSONObject(it.body!!.string()).getInt("id") }
    return ConsumerBackend(email).apply { preferences.saveUserId(id) }
}

/**
 * Runs [block] on the main thread as the screens do, letting the main looper run while the calls
 * go to the server.
 */
fun <T> onMain(block: suspend () -> T): T {
    var result: Result<T>? = null
    val job = GlobalScope.launch(Dispatchers.Main) { result = runCatching { block() } }
    untilDone { job.isCompleted }
    return result!!.getOrThrow()
}

/**
 * Lets the main looper run, and its clock move on (animations and delays on the main thread), until [done] holds,
 * at most thirty seconds (the machine may be busy).
 */
fun untilDone(done: () -> Boolean) {
    val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30)
    while (!done() && System.nanoTime() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(5)
    }
}

/** Waits as [untilDone] does for what must come ([what], as a user sees it), and fails the test when it does not. */
fun waitFor(what: String, done: () -> Boolean) {
    untilDone(done)
    assertTrue("$what did not come", done())
}

/** Ava forwards her first feed video to Dario as a surprise of his own; gives the surprise (its id, its feed instance's). */
fun surpriseForDario(): JSONObject {
    val ava = ConsumerBackend("ava@northwind.example")
    val body = """{"receiver_type":"user","receiver_value":"dario@mail.example","receiver_value_type":"email","source_feed_instance_id":1}"""
    val response = (ava.retrofit.callFactory() as OkHttpClient).newCall(Request.Builder().url("https://backend.example/surprises")
        .post(body.toRequestBody("application/json".toMediaType())).build()).execute()
    return JSONObject(response.body!!.string())
}
