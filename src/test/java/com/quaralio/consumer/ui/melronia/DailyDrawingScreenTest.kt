package com.quaralio.consumer.ui.melronia

import android.graphics.Rect
import android.telephony.TelephonyManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.quaralio.R
import com.quaralio.consumer.ui.melronia.models.Winner
import com.quaralio.consumer.ui.melronia.screens.countries.DailyDrawingCountriesFragment
import com.quaralio.consumer.ui.melronia.screens.leader_board.DailyDrawingViewModel
import com.quaralio.consumer.ui.melronia.screens.tab.DailyDrawingTabFragment
import com.quaralio.consumer.ui.melronia.socket.SocketConnectManager
import com.quaralio.consumer.ui.video.VideoActivity
import com.quaralio.consumer.ui.melronia.adapters.TopWinnersAdapter
import com.quaralio.consumer.watch.ConsumerBackend
import com.quaralio.consumer.watch.VideoListScreenTest
import com.quaralio.consumer.watch.tapAsSeen
import com.quaralio.consumer.watch.untilDone
import app.feature.common.Result2
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import stubs.server.StandInServer

/**
 * The daily drawing from VideoActivity's winners tab: its leaderboard live through the socket, its
 * countries sheet, and the winners of a country whose drawing is over, whose senders open their
 * profiles.
 */
@RunWith(RobolectricTestRunner::class)
class DailyDrawingScreenTest {

    @After
    fun tearDown() {
        VideoListScreenTest.closeActivities()
        stopKoin()
    }

    /** Taps [view] as a user does: it is shown, enabled and on the screen. */
    private fun tap(view: View) {
        assertTrue(view.isShown && view.isEnabled && view.getGlobalVisibleRect(Rect()))
        view.performClick()
    }

    /** The page a pager shows. */
    private fun ViewPager2.shownPage() = (getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(currentItem)?.itemView

    /** The top winners' pager of the drawing's date tab on screen (today's once its drawing is over). */
    private fun VideoActivity.shownWinnersPager() = findViewById<ViewPager2>(R.id.pager)?.shownPage()?.findViewById<ViewPager2>(R.id.winnersViewPager)

    private fun VideoActivity.shownWinners(): List<Winner> = (shownWinnersPager()?.adapter as TopWinnersAdapter?)?.data.orEmpty()

    /** The winners tab of a phone in the US shows its drawing's winners; the top winner's line names its sender and receiver, and its sender, under the preview, opens their profile. */
    @Test
    fun theWinnersTabShowsTheWinnersOfThePhonesCountryWhoseSenderOpensTheirProfile() {
        val backend = ConsumerBackend()
        shadowOf(backend.context.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("us")
        val video = VideoListScreenTest.videoActivity()
        val tab = drawingTab(video)
        untilDone { video.shownWinners().isNotEmpty() }

        // Ava's public video leads her country's board.
        assertTrue(video.shownWinners().any { it.feedInstance.id == 2 })
        assertEquals(View.GONE, video.findViewById<ViewPager2>(R.id.pager).shownPage()!!.findViewById<View>(R.id.emptyStateView).visibility)

        // the top bar's "what is it?" explains the drawing
        tapAsSeen(tab.requireView().findViewById(R.id.tvRightAction))
        fun explained() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.titleTv)?.text?.toString()
        untilDone { explained() != null }
        assertEquals(video.getString(R.string.what_is_melronia), explained())
        ShadowDialog.getLatestDialog().dismiss()

        val top = video.shownWinners()[video.shownWinnersPager()!!.currentItem].feedInstance
        val sender = top.sender
        // its line names the sender and the receiver
        fun line() = video.shownWinnersPager()!!.shownPage()?.findViewById<TextView>(R.id.surpriseForMessageTv)?.text?.toString()
        untilDone { line()?.isNotEmpty() == true }
        assertEquals("${sender.fullName} and ${top.receiverName}", line())
        fun avatar() = video.shownWinnersPager()!!.shownPage()?.findViewById<View>(R.id.senderAvatarIv)
        untilDone { avatar()?.getGlobalVisibleRect(Rect()) == true }
        tap(avatar()!!)
        fun name() = video.findViewById<View>(R.id.profileView)?.findViewById<TextView>(R.id.fullNameTv)?.text?.toString()
        untilDone { name() == sender.fullName }
        assertEquals(sender.fullName, name())
    }

    /** VideoActivity on a phone in Germany, its winners tab tapped; gives the drawing's date tabs. */
    private fun drawingTab(video: VideoActivity): DailyDrawingTabFragment {
        video.findViewById<View>(R.id.ivDailyDrawing).performClick()
        fun tab() = video.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment as? DailyDrawingTabFragment
        untilDone { tab()?.view != null }
        return tab()!!
    }

    /** The leaderboard's first row, once shown: Dario's video (feed 1), alone on Germany's board. */
    private fun VideoActivity.darioRow(): View? {
        val rows = findViewById<RecyclerView>(R.id.leaderBoardRv) ?: return null
        return (0 until (rows.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { rows.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /** [email]'s call to the server, from a phone of their own (the app's session stays as it is). */
    private fun call(email: String, method: String, path: String, json: String) {
        StandInServer.startOnce()
        val client = OkHttpClient()
        val token = client.newCall(Request.Builder().url("https://backend.example/login")
            .post("""{"sign_in":{"email":"$email","password":"secret123"}}""".toRequestBody("application/json".toMediaType()))
            .build()).execute().use { it.header("Authorization")!! }
        client.newCall(Request.Builder().url("https://backend.example/$path").header("Authorization", token)
            .method(method, json.toRequestBody("application/json".toMediaType())).build()).execute().use { assertTrue(it.isSuccessful) }
    }

    /** Dario lives in Germany (a test before may have placed him elsewhere): his video is on its board. */
    private fun darioInGermany() = call("dario@mail.example", "PUT", "profile", """{"country":"DE"}""")

    /** The leaderboard opens with its prizes; a like and a comment on Dario's video reach it through the realtime socket. */
    @Test
    fun aLikeAndACommentReachTheLeaderboardThroughTheSocket() {
        darioInGermany()
        val backend = ConsumerBackend()
        shadowOf(backend.context.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("de")
        val video = VideoListScreenTest.videoActivity()
        val board = drawingTab(video).getViewModel<DailyDrawingViewModel>().leaderBoard
        fun likes() = ((board.value as? Result2.Success)?.data?.singleOrNull { it.id == 1 })?.likesCount
        // the board shown, and its socket subscribed to Germany's board (a like published before would not reach it)
        fun subscribed() = ShadowLog.getLogsForTag(SocketConnectManager.SOCKET_TAG).any { it.msg.startsWith("onSubscribeSuccess") }
        untilDone { likes() != null && video.darioRow() != null && (video.findViewById<ViewPager2>(R.id.prizesViewPager).adapter?.itemCount ?: 0) > 0 && subscribed() }
        val before = likes()!!

        // Ava, on her own phone, likes and comments on it
        call("ava@northwind.example", "POST", "feed_instances/1/likes", "{}")
        call("ava@northwind.example", "POST", "feed_instances/1/comments", """{"message":"Wunderbar","mentions":[]}""")
        fun comment() = video.darioRow()?.findViewById<TextView>(R.id.commentText)?.text?.toString()
        untilDone { likes() != before && comment()?.contains("Wunderbar") == true }
        assertEquals(1, Math.abs(likes()!! - before)) // one up, or down had Ava liked it before
        assertTrue(comment(), comment()!!.contains("Wunderbar"))
    }

    /** The leaderboard once the app was left and opened again: the board's socket subscribes again, and a like reaches it. */
    @Test
    fun aLikeReachesTheLeaderboardAfterTheAppIsLeftAndOpenedAgain() {
        darioInGermany()
        val backend = ConsumerBackend()
        shadowOf(backend.context.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("de")
        val app = Robolectric.buildActivity(VideoActivity::class.java).setup()
        untilDone { app.get().reviewReasons.reviewReasons != null }
        val board = drawingTab(app.get()).getViewModel<DailyDrawingViewModel>().leaderBoard
        fun likes() = ((board.value as? Result2.Success)?.data?.singleOrNull { it.id == 1 })?.likesCount
        fun subscribed() = ShadowLog.getLogsForTag(SocketConnectManager.SOCKET_TAG).count { it.msg.startsWith("onSubscribeSuccess") }
        untilDone { likes() != null && subscribed() == 1 }

        // the home button, then the app opened again
        app.pause().stop().restart().resume()
        untilDone { subscribed() == 2 }
        val before = likes()!!
        call("ava@northwind.example", "POST", "feed_instances/1/likes", "{}")
        untilDone { likes() != before }
        assertEquals(1, Math.abs(likes()!! - before))
        app.pause().stop().destroy()
    }

    /** The drawing loaded while a guest (every tab is made at launch) shows once the guest signs in. */
    @Test
    fun theDrawingTabShowsAfterSigningIn() {
        darioInGermany()
        val guest = ConsumerBackend(null)
        shadowOf(guest.context.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("de")
        val video = VideoListScreenTest.videoActivity()
        video.findViewById<View>(R.id.ivMe).performClick()
        untilDone { video.findViewById<View>(R.id.btnSignUp) != null }
        video.findViewById<View>(R.id.btnSignUp).performClick()
        fun sheet() = video.supportFragmentManager.findFragmentByTag("consumerLoginBottomSheet")?.view
        untilDone { sheet()?.findViewById<View>(R.id.btnHaveAccount) != null }
        sheet()!!.findViewById<View>(R.id.btnHaveAccount).performClick()
        untilDone { sheet()?.findViewById<View>(R.id.btnLogin) != null }
        sheet()!!.findViewById<EditText>(R.id.etEmail).setText("dario@mail.example")
        sheet()!!.findViewById<EditText>(R.id.etPassword).setText("secret123")
        sheet()!!.findViewById<View>(R.id.btnLogin).performClick()
        untilDone { sheet() == null && guest.preferences.getConsumerToken().isNotEmpty() }

        drawingTab(video)
        untilDone { video.darioRow() != null }
        assertEquals(View.VISIBLE, video.findViewById<View>(R.id.leaderBoardRv).visibility)
    }

    /** A phone in Germany shows Germany's drawing; the United States picked in its countries sheet and applied show the winners of theirs. */
    @Test
    fun theCountriesSheetsApplySwitchesTheDrawingToThePickedCountry() {
        darioInGermany()
        val backend = ConsumerBackend()
        shadowOf(backend.context.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("de")
        val video = VideoListScreenTest.videoActivity()
        drawingTab(video)
        untilDone { video.darioRow() != null }
        tap(video.findViewById(R.id.localeInfo))

        fun Fragment.withChildren(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.withChildren() }
        fun sheet() = video.supportFragmentManager.fragments.flatMap { it.withChildren() }.filterIsInstance<DailyDrawingCountriesFragment>().firstOrNull()?.view
        fun unitedStates() = sheet()?.findViewById<RecyclerView>(R.id.countriesRecyclerView)?.let { rows -> (0 until rows.childCount)
            .map { rows.getChildAt(it) as TextView }.firstOrNull { it.text.contains("United States") } }
        untilDone { unitedStates() != null }
        tap(unitedStates()!!)
        untilDone { unitedStates()?.compoundDrawables?.get(2) != null } // its check mark
        tap(sheet()!!.findViewById(R.id.applyBtn))

        // The US drawing is over (it shows its winners): Ava's video, not Dario's from Germany.
        untilDone { sheet() == null && video.shownWinners().isNotEmpty() }
        assertTrue(video.shownWinners().any { it.feedInstance.id == 2 })
        assertTrue(video.shownWinners().none { it.feedInstance.id == 1 })
    }
}
