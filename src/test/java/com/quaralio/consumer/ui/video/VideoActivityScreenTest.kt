/*
 * Opens VideoActivity through VideoListScreenTest's helpers, with a member from newMember() or a
 * guest from ConsumerBackend(null). It then checks the screen the shown tab holds, preferences,
 * toasts and the server's answers. tearDown closes every activity those helpers opened and stops
 * Koin, so no observer of an old screen keeps running and the next test starts its own graph.
 * shown() looks two navigation levels down: first the activity's nav host, then that host's
 * primary child.
 */
package com.quaralio.consumer.ui.video

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.net.api.SurpriseService
import com.quaralio.R
import com.quaralio.consumer.ui.profile.ProfileFragment
import com.quaralio.consumer.ui.profile.UnauthorizedFragment
import com.quaralio.consumer.watch.ConsumerBackend
import com.quaralio.consumer.watch.VideoListScreenTest
import com.quaralio.consumer.watch.VideoListScreenTest.Companion.feedActions
import com.quaralio.consumer.watch.VideoListScreenTest.Companion.pastTheTutorial
import com.quaralio.consumer.watch.newMember
import com.quaralio.consumer.watch.onMain
import com.quaralio.consumer.watch.tapAsSeen
import com.quaralio.consumer.watch.untilDone
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import video.share.provider.ShareLauncher

/**
 * VideoActivity as the launcher opens it: a log-out from the profile tab, a video's sender and the
 * mention in a caption on the home tab, a guest's first start, a video's share counted by the server.
 */
@RunWith(RobolectricTestRunner::class)
class VideoActivityScreenTest {

    @After
    fun tearDown() {
        // Activities are closed before Koin is stopped, because their teardown may still use its
        // definitions.
        VideoListScreenTest.closeActivities()
        stopKoin()
    }

    /** The screen the shown tab shows. */
    private fun VideoActivity.shown() = (supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment

    @Test
    fun logOutFromTheProfileTabEndsTheSessionAndTheWinnersTabAsksToSignIn() {
        val me = newMember()
        // The token is read before logging out, so the server can later be asked whether it still
        // accepts it.
        val token = me.preferences.consumerToken
        val activity = VideoListScreenTest.videoActivity()
        activity.findViewById<View>(R.id.ivMe).performClick()
        untilDone { (activity.shown() as? ProfileFragment)?.view != null }
        val profile = activity.shown()!!
        // tvRightAction opens the profile menu, a child fragment tagged ProfileMenuFragment.
        profile.requireView().findViewById<View>(R.id.tvRightAction).performClick()
        // A local function, so each poll looks the menu up again instead of holding a view from
        // before it existed.
        fun menu() = profile.childFragmentManager.findFragmentByTag("ProfileMenuFragment")?.view
        untilDone { menu() != null }

        menu()!!.findViewById<View>(R.id.logout).performClick()
        untilDone { activity.shown() is UnauthorizedFragment }

        // After log-out the nav graph is the winners' graph, and its screen asks to sign in.
        assertEquals(R.id.nav_graph_winners, activity.findNavController().graph.id)
        assertTrue(activity.shown() is UnauthorizedFragment)
        assertFalse(me.preferences.isLoggedIn)
        val profileCall = Request.Builder().url("https://backend.example/profile").header("Authorization", "Bearer $token").build()
        // The old bearer token now gets 401 from the profile endpoint. This shows the session
        // ended on the server, not only in preferences.
        assertEquals(401, OkHttpClient().newCall(profileCall).execute().use { it.code })
    }

    @Test
    fun theProfileMenuShownWhenThePhoneTurnsStillLogsOut() {
        val me = newMember()
        // Built directly, so this test owns the controller and can recreate and destroy it itself.
        val app = Robolectric.buildActivity(VideoActivity::class.java).setup()
        untilDone { app.get().reviewReasons.reviewReasons != null }
        app.get().findViewById<View>(R.id.ivMe).performClick()
        untilDone { (app.get().shown() as? ProfileFragment)?.view != null }
        app.get().shown()!!.requireView().findViewById<View>(R.id.tvRightAction).performClick()
        // Goes through app.get() on every call, because recreate() replaces the activity and its
        // fragments.
        fun menu() = app.get().shown()?.childFragmentManager?.findFragmentByTag("ProfileMenuFragment")?.view
        untilDone { menu() != null }

        // Recreates the activity as a configuration change does. The menu has to come back on the
        // new instance and still log out.
        app.recreate()
        untilDone { menu() != null }
        menu()!!.findViewById<View>(R.id.logout).performClick()
        untilDone { app.get().shown() is UnauthorizedFragment }

        assertFalse(me.preferences.isLoggedIn)
        // This controller was not opened through VideoListScreenTest, so the test ends it itself.
        app.pause().stop().destroy()
    }

    @Test
    fun aVideosSenderOpensTheirProfile() {
        newMember()
        val activity = VideoListScreenTest.videoActivity()
        // feedActions(2) is the feed item whose sender and caption these two tests check.
        activity.feedActions(2).requireView().findViewById<View>(R.id.tvUser).performClick()
        // Null until a ProfileFragment with a view is shown; the name may still be empty while the
        // profile loads.
        fun name() = (activity.shown() as? ProfileFragment)?.view?.findViewById<TextView>(R.id.fullNameTv)?.text?.toString()
        untilDone { !name().isNullOrEmpty() }

        assertEquals("Ava Lindqvist", name())
    }

    @Test
    fun aCaptionsMentionReadsAsTheMentionedUsersName() {
        newMember()
        val activity = VideoListScreenTest.videoActivity()
        val caption = activity.feedActions(2).requireView().findViewById<TextView>(R.id.tvMessage)

        assertEquals("A surprise for you Dario Brandt #thanks", caption.text.toString())
    }

    @Test
    fun aGuestsFirstStartGetsTheMusicCatalogsTokenAndTheDrawingsTimeWithoutAnError() {
        val guest = ConsumerBackend(null) // on a device without a network country, as Robolectric's
        val activity = VideoListScreenTest.videoActivity().pastTheTutorial()
        // signed out, the bar opens on the drawing's tab; the home tab shows the time to the next drawing
        tapAsSeen(activity.findViewById(R.id.ivHome))
        // Read straight from the guest's preferences, where the start stores the music catalog
        // token.
        fun musicToken() = guest.preferences.preferences.getString("APPLE_MUSIC_TOKEN", null)
        fun timerShown() = activity.findViewById<View>(R.id.timerView)?.isShown == true
        // The token and the timer both arrive asynchronously, so the wait needs both.
        untilDone { musicToken() != null && timerShown() }

        assertTrue("the drawing's timer is not shown", timerShown())
        assertTrue(musicToken()!!.isNotEmpty())
        // No toast means no error was reported during the guest's start.
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun aVideoSharedFromItsSheetIsCountedByTheServer() {
        val member = newMember()
        // Reads the server's share count for feed instance 1 on each call.
        fun shares() = onMain { member.api<SurpriseService>().getFeedInstance(1) }.sharesCount
        val before = shares()
        val actions = VideoListScreenTest.videoActivity().feedActions(1)
        actions.requireView().findViewById<View>(R.id.shareButton).performClick()
        fun apps() = actions.childFragmentManager.findFragmentByTag("dialog_ShareFragment")?.view?.findViewById<RecyclerView>(R.id.shareToRv)
        untilDone { apps()?.isShown == true }
        // The last position in the provider list, counted from 0. For example, with five providers
        // it is position 4.
        val other = ShareLauncher.SHARE_PROVIDERS.size - 1
        // Scrolls first so the holder at that position is bound; findViewHolderForAdapterPosition
        // returns null for an item that is not laid out.
        apps()!!.scrollToPosition(other)
        untilDone { apps()!!.findViewHolderForAdapterPosition(other) != null }

        apps()!!.findViewHolderForAdapterPosition(other)!!.itemView.performClick()
        // The share reaches the server asynchronously, so the count is polled until it grows.
        untilDone { shares() > before }

        assertEquals(before + 1, shares())
    }
}
