package com.quaralio.lite_android.ui.goals

import androidx.fragment.app.FragmentManager
import api.request.CreateMagicLinkRequest
import api.request.AuthorizeMagicLinkRequest
import app.auth.SessionManager
import app.network.api.AuthApi
import app.network.api.ProfileApi
import app.prefs.AppPreferences
import com.google.gson.JsonParser
import com.quaralio.lite_android.di.allModules
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.core.Koin
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import stubs.server.StandInServer

/**
 * A lite user signed in by magic link with the lite modules' API and session (as LiteActivity loads them) against
 * the stand-in server, for the goals, tasks and review tests.
 */
internal object GoalsBackend {
    fun signIn(email: String): Koin {
        StandInServer.startOnce()
        loadKoinModules(allModules)
        val koin = KoinContextHandler.get()
        runBlocking {
            koin.get<AuthApi>().requestMagicLink(CreateMagicLinkRequest(email))
            // The outbox is filtered by recipient, and the mail used is the last one, so a link
            // from an earlier sign-in of the same address is not reused.
            val mails = OkHttpClient().newCall(Request.Builder().url("https://backend.example/stub/outbox?to=$email").build())
                .execute().body!!.string()
            // The body is URL-decoded before the token is cut out, so an encoded '=' or '&' cannot
            // hide the token's bounds.
            val link = java.net.URLDecoder.decode(JsonParser.parseString(mails).asJsonArray.last().asJsonObject["body"].asString, "UTF-8")
            // For example, "...?magic_token=abc&x=1" gives "abc", and with no '&' the rest of the
            // string is kept.
            val token = link.substringAfter("magic_token=").substringBefore("&").trim()
            val signIn = koin.get<AuthApi>().updateMagicLink(AuthorizeMagicLinkRequest(email, token))
            // The Authorization header is passed as returned, and the second token header falls
            // back to an empty string when absent.
            koin.get<SessionManager>().saveSession(email, signIn.headers()["Authorization"], signIn.headers()["Set-Idptoken"] ?: "")
            val profile = koin.get<ProfileApi>().getProfile()
            // The profile's id and team id are stored only after the session is saved.
            koin.get<AppPreferences>().setTimestamps(profile.id, profile.teamId)
        }
        return koin
    }

    fun awaitMain(condition: () -> Boolean) = LiteFeedSession.awaitMain(condition = condition)

    /** The first fragment of the type, searched through every fragment's own fragments (dialogs included). */
    fun <T> find(fragments: FragmentManager, type: Class<T>): T? {
        // Each fragment is checked before its own children, so the first match in list order at
        // the shallowest branch wins.
        for (fragment in fragments.fragments) {
            if (type.isInstance(fragment)) return type.cast(fragment)
            find(fragment.childFragmentManager, type)?.let { return it }
        }
        // Returns null when no fragment at any depth is of the type.
        return null
    }
}
