/*
 * Starts LiteActivity through LiteScreens with ACTION_VIEW intents, then steps the main looper
 * until the expected fragment shows. Sessions are set up by building LiteFeedSession before the
 * activity starts. In the first two tests a second link reaches the same running activity through
 * controller.newIntent. The magic-link test instead reads the link from the server's outbox and
 * resolves it through the package manager, which also checks the manifest's filter.
 */
package com.quaralio.lite_android.ui

import android.content.Intent
import android.net.Uri
import api.request.PostRequest
import app.network.api.PostApi
import com.quaralio.R
import com.quaralio.lite_android.data_source.PostDataSourceImpl
import com.quaralio.lite_android.io.model.feed.FeedEventPost
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.feed.feed_details_bootstrapper.FeedDetailsBootstrapperFragment
import com.quaralio.lite_android.ui.feed.feed_details.FeedDetailsBootstrapOptions
import com.quaralio.lite_android.ui.feed.feed_details.FeedDetailsFragment
import app.feed.details.FeedDetailsFragmentArgs
import com.quaralio.lite_android.ui.nomination.list.NomineesListFragment
import com.quaralio.lite_android.ui.auth.AuthFragment
import com.quaralio.lite_android.ui.dashboard.DashboardFragment
import com.quaralio.lite_android.ui.surprise_day.DorvoRaFlowFragment
import app.tutorial.TutorialStore
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.core.context.KoinContextHandler
import kotlinx.coroutines.runBlocking
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StandInServer

/** Links that open LiteActivity reach their screens, signed in or, for the magic link, signed out. */
@RunWith(RobolectricTestRunner::class)
class LiteLinksTest {

    /**
     * The component is set, so this intent is explicit and no intent filter is consulted; only the
     * magic-link test relies on resolution.
     */
    private fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri), RuntimeEnvironment.getApplication(), LiteActivity::class.java)

    @Test
    fun nominateNowOpensTheNominationsTabAndASharedEventItsLoader() {
        val ava = LiteFeedSession("ava@northwind.example")
        // The post is created as ava so that ben's feed, read next, holds an event whose parent is
        // this post.
        val post = runBlocking { PostDataSourceImpl(ava.api<PostApi>()).createPost(PostRequest(null, null, null, null, null, "Launch party")) }
        val ben = LiteFeedSession("ben@northwind.example")
        // The sharing link takes a feed event id, so the event wrapping the post is found in ben's
        // feed by its parent's id.
        val eventId = runBlocking { ben.feedRepository.getAllEvents().first { it is FeedEventPost && it.parent.id == post.id } }.id

        val controller = LiteScreens.start(link("https://backend.example/nominate-now"))
        val lite = controller.get()
        LiteScreens.await { LiteScreens.fragments(lite).any { it is NomineesListFragment && it.isVisible } }

        // the signed-in screen opens the event's loader (FeedDetailsBootstrapperFragment), which fetches it and gives its place
        // to its details: a step of the clock can hold both (the server answered before the step ended), so either shows the event
        controller.newIntent(link("https://backend.example/sharing/event/$eventId"))
        LiteScreens.await {
            // The loader matches through its view model's id. The details screen matches through
            // the EventModel options in its navigation arguments; any other options type casts to
            // null and does not match.
            LiteScreens.fragments(lite).any { it is FeedDetailsBootstrapperFragment && it.viewModel.feedEventId == eventId ||
                it is FeedDetailsFragment && (FeedDetailsFragmentArgs.fromBundle(it.requireArguments()).params.bootstrapOptions as? FeedDetailsBootstrapOptions.EventModel)?.feedEvent?.id == eventId }
        }
    }

    @Test
    fun startNowOpensSurpriseDayAndAnEventsLinkClosesIt() {
        val ben = LiteFeedSession("ben@northwind.example")
        val eventId = runBlocking { ben.feedRepository.getAllEvents().first() }.id
        val controller = LiteScreens.start()
        val lite = controller.get()
        // The tutorial flag is set only once the dashboard has resumed, before the start-now link
        // is sent.
        LiteScreens.await { LiteScreens.fragments(lite).any { it is DashboardFragment && it.isResumed } }
        runBlocking { KoinContextHandler.get().get<TutorialStore>().markTutorialShown() }

        controller.newIntent(link("https://backend.example/start-now"))
        // the auth screen's surprise day flag reaches the dashboard (openDorvoRaEvent), whose screen opens the sheet expanded
        LiteScreens.await { LiteScreens.fragments(lite).any { it is AuthFragment && it.ensureBottomSheetBehavior().state == BottomSheetBehavior.STATE_EXPANDED } }
        assertTrue(LiteScreens.fragments(lite).any { it is DorvoRaFlowFragment })

        // The same running activity receives the event link, so the surprise day fragment has to
        // leave rather than never appear.
        controller.newIntent(link("https://backend.example/sharing/event/$eventId"))
        LiteScreens.await { LiteScreens.fragments(lite).none { it is DorvoRaFlowFragment } } // closed for the event (launchEvents)
    }

    /** The link the server mails for [email]'s sign-in. */
    private fun mailedLink(email: String): String {
        StandInServer.startOnce()
        val client = OkHttpClient()
        // The response is closed unread, because only the mail this request puts in the outbox is
        // used.
        client.newCall(Request.Builder().url("https://backend.example/magic_link")
            .post("{\"email\":\"$email\"}".toRequestBody("application/json".toMediaType())).build()).execute().close()
        val mails = client.newCall(Request.Builder().url("https://backend.example/stub/outbox?to=$email").build()).execute().body!!.string()
        // The last mail is taken, so earlier sign-ins for the same address in the same server
        // process do not matter. Its trimmed body is the link itself.
        return JsonParser.parseString(mails).asJsonArray.last().asJsonObject["body"].asString.trim()
    }

    /** The link as mailed, tapped: the manifest gives it to LiteActivity, which signs in. */
    @Test
    fun aMailedMagicLinkOpensLiteActivityAndSignsIn() {
        val tapped = Intent(Intent.ACTION_VIEW, Uri.parse(mailedLink("ben@northwind.example"))).addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolving the browsable intent shows which activities declare a filter for the link, and
        // the assertion requires LiteActivity to be the only one.
        val activities = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(tapped, 0).map { it.activityInfo.name }
        assertEquals(listOf(LiteActivity::class.java.name), activities)
        // setClassName makes the resolved intent explicit, so exactly the activity found above is
        // started.
        val lite = LiteScreens.start(tapped.setClassName(RuntimeEnvironment.getApplication(), activities.single())).get()
        LiteScreens.await { LiteScreens.navController(lite).currentDestination?.id == R.id.lite_authFragment }
        // This test builds no LiteFeedSession, so being authorized follows from opening the link.
        assertTrue(lite.getViewModel().isAuthorized())
    }
}
