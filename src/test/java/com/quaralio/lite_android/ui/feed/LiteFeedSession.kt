package com.quaralio.lite_android.ui.feed

import app.network.api.AppConfigApi
import com.quaralio.lite_android.data_source.AppConfigDataSourceImpl
import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import api.request.AuthorizeMagicLinkRequest
import api.request.CreateMagicLinkRequest
import app.auth.ChannelRefreshTrigger
import app.auth.SessionManagerImpl
import app.core.common.toProfile
import app.network.api.AuthApi
import app.network.api.FeedApi
import app.network.api.ProfileApi
import app.network.api.SurpriseBoxApi
import app.network.calladapter.ErrorHandlingCallAdapterFactory
import app.network.converter.ResultListConverterFactory
import app.network.interceptor.AuthInterceptor
import app.network.interceptor.PaginationInterceptor
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.quaralio.R
import com.quaralio.consumer.watch.touchAsSeen
import com.quaralio.lite_android.data_source.DorvoRaDataSourceImpl
import com.quaralio.lite_android.data_source.FeedDataSourceImpl
import com.quaralio.lite_android.database.LiteDatabase
import com.quaralio.lite_android.interactors.profile.GetMyProfileInteractorImpl
import com.quaralio.lite_android.io.model.feed.FeedEvent
import com.quaralio.lite_android.providers.PreferencesProviderImpl
import com.quaralio.lite_android.ui.LiteScreens
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter
import com.quaralio.lite_android.ui.view.feed.ImagesGridView
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer

/**
 * A signed-in lite user against the stand-in server, wired as the lite shell's modules wire the
 * network, preferences, database and feed repository: magic link sign-in, the session kept by
 * SessionManagerImpl, the profile cached in lite_db.
 */
internal class LiteFeedSession(email: String) {
    val gson = Gson()
    val preferences = PreferencesProviderImpl(RuntimeEnvironment.getApplication(), gson)
    val database: LiteDatabase =
        Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LiteDatabase::class.java).build()
    val retrofit: Retrofit

    init {
        StandInServer.startOnce()
        val authApi = builder(OkHttpClient()).create(AuthApi::class.java)
        val session = SessionManagerImpl(preferences, authApi, gson)
        retrofit = builder(OkHttpClient.Builder().addInterceptor(AuthInterceptor(session, ChannelRefreshTrigger()))
            .addInterceptor(PaginationInterceptor()).build())
        runBlocking {
            authApi.requestMagicLink(CreateMagicLinkRequest(email))
            val response = authApi.updateMagicLink(AuthorizeMagicLinkRequest(email, magicToken(email)))
            session.saveSession(email, response.headers()["Authorization"], response.headers()["Set-Idptoken"])
            val profile = retrofit.create(ProfileApi::class.java).getProfile()
            database.profilesDao().upsertProfile(toProfile(profile))
            preferences.setTimestamps(profile.id, profile.teamId)
            // the app config, as the signed-out start's update check kept it (mention spans need its symbol)
            AppConfigDataSourceImpl(retrofit.create(AppConfigApi::class.java), preferences).fetchSettings(true)
        }
    }

    val profileRepository = GetMyProfileInteractorImpl(database.profilesDao(), preferences)

    val feedRepository = FeedDataSourceImpl(api(), DorvoRaDataSourceImpl(api<SurpriseBoxApi>(), preferences, gson),
        preferences, profileRepository, gson)

    inline fun <reified T> api(): T = retrofit.create(T::class.java)

    private fun builder(client: OkHttpClient) = Retrofit.Builder().baseUrl("https://backend.example/")
        .addConverterFactory(ResultListConverterFactory())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(gson))
        .client(client).build()

    private fun magicToken(email: String): String {
        val body = OkHttpClient().newCall(Request.Builder().url("https://backend.example/stub/outbox?to=$email").build())
            .execute().body!!.string()
        val mails = gson.fromJson(body, JsonArray::class.java)
        // the sign-in URL, in the mailed link's `link` parameter
        val link = java.net.URLDecoder.decode(mails.last().asJsonObject.get("body").asString, "UTF-8")
        return link.substringAfter("magic_token=").substringBefore("&").trim()
    }

    companion object {
        private val http = OkHttpClient()

        /** A call to the stand-in server with the Authorization header [auth]; its JSON answer. */
        fun call(method: String, path: String, auth: String, body: String = "{}"): JsonElement =
            http.newCall(Request.Builder().url("https://backend.example/$path").header("Authorization", auth)
                .method(method, if (method == "GET") null else body.toRequestBody("application/json".toMediaType())).build())
                .execute().use { JsonParser.parseString(it.body!!.string()) }

        /** Holds back the server's answers to [requests] ("GET /api/v1/...") and lets the others go; the requests not answered yet. */
        fun hold(vararg requests: String) =
            call("PUT", "stub/holds", "", """{"requests":[${requests.joinToString { "\"$it\"" }}]}""").asJsonObject["waiting"].asJsonArray.map { it.asString }

        /** A new owner with a new workspace and team, onboarded: their Authorization header and email. */
        fun newOwner(name: String): Pair<String, String> {
            StandInServer.startOnce()
            val email = "${name.lowercase()}${System.nanoTime()}@rate.example"
            val auth = http.newCall(Request.Builder().url("https://backend.example/signup").post(
                """{"email":"$email","full_name":"$name Rate"}""".toRequestBody("application/json".toMediaType())).build())
                .execute().use { it.header("Authorization")!! }
            call("PUT", "api/v1/trial_flow/company", auth, """{"workspace":"${name}${System.nanoTime() % 100000}"}""")
            call("PUT", "api/v1/trial_flow/team", auth, """{"name":"Crew"}""")
            call("PUT", "api/v1/profile", auth, """{"onboarding_completed":true}""")
            return auth to email
        }

        /** The media grid under [view] (itself or a descendant). */
        fun grid(view: View): ImagesGridView? =
            view as? ImagesGridView ?: (view as? ViewGroup)?.let { (0 until it.childCount).firstNotNullOfOrNull { i -> grid(it.getChildAt(i)) } }

        /** The text view under [view] (itself or a descendant) that shows [text]. */
        fun textView(view: View, text: String): TextView? = when (view) {
            is TextView -> view.takeIf { it.text.contains(text) }
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
            else -> null
        }

        /**
         * The text [text] in the feed row of event [eventId], scrolled to until it shows whole, as a finger would before
         * touching it: rows above it (e.g. a prize an earlier test left waiting for its rate) may push it below the screen.
         */
        fun feedRowShownWhole(activity: Activity, eventId: Long, text: String): () -> TextView? {
            val list = { activity.findViewById<RecyclerView?>(R.id.rvFeed) }
            val at = { (list()?.adapter as? FeedAdapter)?.currentList?.indexOfFirst { (it as? FeedEvent)?.id == eventId } ?: -1 }
            val feedRow = { list()?.findViewHolderForAdapterPosition(at())?.itemView?.let { textView(it, text) } }
            LiteScreens.await {
                if (at() >= 0 && feedRow() == null) list()!!.scrollToPosition(at())
                feedRow()?.let { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true); Rect().let { r -> it.getGlobalVisibleRect(r) && r.height() == it.height && r.width() == it.width } } == true &&
                    !list()!!.isAnimating // a row redrawn fades in under the one it replaces, which takes touches till it fades out
            }
            return feedRow
        }

        /** A touch on the text a little into [word], at its line's middle (under native graphics, where a line's text has its real positions). */
        fun touchWord(text: TextView, word: String) {
            val at = text.text.indexOf(word)
            val line = text.layout.getLineForOffset(at)
            touchAsSeen(text, text.totalPaddingLeft + text.layout.getPrimaryHorizontal(at) + 4,
                text.totalPaddingTop + (text.layout.getLineTop(line) + text.layout.getLineBottom(line)) / 2f)
        }

        /** Runs the main looper until the condition holds, so view model coroutines and their IO calls finish. */
        fun awaitMain(timeoutMs: Long = 10_000, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMs
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                check(System.currentTimeMillis() < end) { "timed out" }
                Thread.sleep(10)
            }
        }
    }
}
