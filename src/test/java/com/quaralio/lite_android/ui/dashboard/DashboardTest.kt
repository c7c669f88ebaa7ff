package com.quaralio.lite_android.ui.dashboard

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.request.PostRequest
import api.request.CreateNominationRequest
import app.auth.SessionManager
import app.prefs.AppPreferences
import app.network.api.NominationApi
import app.network.api.FeedApi
import app.network.api.NotificationApi
import app.network.api.PostApi
import com.google.android.material.navigation.NavigationView
import com.quaralio.R
import com.quaralio.lite_android.data_source.PostDataSourceImpl
import com.quaralio.lite_android.dialog.MessageDialogFragment
import com.quaralio.lite_android.io.model.feed.FeedEvent
import com.quaralio.lite_android.ui.LiteActivity
import com.quaralio.lite_android.ui.LiteScreens
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter
import com.quaralio.lite_android.ui.feed.FeedFragment
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.goals.GoalsBackend
import com.quaralio.lite_android.ui.goals.GoalsFragment
import com.quaralio.lite_android.ui.goals.my_goals.detailed_habit.DetailedHabitFragment
import com.quaralio.lite_android.ui.notification.NotificationListFragment
import com.quaralio.lite_android.ui.profile.ProfileFragment
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * From LiteActivity, signed in: the dashboard opens on the feed with the tabs BuildConfig
 * enables and the unread count.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    @Test
    fun signedInTheDashboardShowsTheFeedItsTabsAndTheUnreadCount() {
        val cleo = LiteFeedSession("cleo@northwind.example")
        runBlocking {
            cleo.api<NominationApi>().createNomination(CreateNominationRequest(listOf(2L), false, emptyList(), "Thanks, Ben", listOf(1L), null, null))
        }
        // signed in last, so the app's session is Ben's
        val ben = LiteFeedSession("ben@northwind.example")
        val unread = runBlocking { ben.api<NotificationApi>().getUnreadNotifications().unread }
        assertTrue(unread > 0)

        val lite = LiteScreens.start().get()
        assertEquals(R.id.lite_authFragment, LiteScreens.navController(lite).currentDestination?.id)
        LiteScreens.await { LiteScreens.shown(lite) is FeedFragment }
        val tabs = listOf(R.id.ivHome, R.id.ivChestLight, R.id.ivGoals, R.id.ivNominate, R.id.ivNotifications, R.id.ivProfileContainer)
        assertTrue(tabs.all { lite.findViewById<View>(it).isShown })
        // the bar shows its menu icon first and one title, no app name before it; it is laid out on the frame after the feed shows
        val bar = lite.findViewById<Toolbar>(R.id.toolbar)
        val menuIcon = lite.findViewById<ImageView>(R.id.navigationIv)
        LiteScreens.await { !bar.isLayoutRequested && menuIcon.isShown && menuIcon.width > 0 && menuIcon.drawable != null }
        val shown = bar.children.filter { it.isShown && it.width > 0 }.sortedBy { it.left }.toList()
        assertTrue(shown.first().id == R.id.navigationIv && shown.none { it is TextView && it.id != R.id.toolbarTitle })
        LiteScreens.await { lite.findViewById<TextView>(R.id.notificationCounterTv).text == unread.toString() }
    }

    /** From the screen: a tab tap switches the tab, the toolbar's menu opens the drawer, its items pick a tab, its sign-out returns to sign-in. */
    @Test
    fun tabsAndTheDrawerSwitchScreensAndSignOutReturnsToSignIn() {
        LiteFeedSession("ben@northwind.example")
        val lite = LiteScreens.start().get()
        LiteScreens.await { LiteScreens.shown(lite) is FeedFragment }
        lite.findViewById<View>(R.id.ivNotifications).performClick()
        LiteScreens.await { LiteScreens.fragments(lite).any { it is NotificationListFragment && it.isVisible } }

        val drawer = lite.findViewById<DrawerLayout>(R.id.drawer_layout)
        lite.findViewById<View>(R.id.navigationIv).performClick()
        // Robolectric draws no frames: the drawer's slide settles through computeScroll, which a frame's draw calls
        LiteScreens.await { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) }
        val menu = lite.findViewById<NavigationView>(R.id.nav_view).menu
        menu.performIdentifierAction(R.id.profileFragment, 0)
        LiteScreens.await { drawer.computeScroll(); !drawer.isDrawerOpen(GravityCompat.START) && LiteScreens.fragments(lite).any { it is ProfileFragment && it.isVisible } }

        menu.performIdentifierAction(R.id.lite_drawer_sign_out, 0)
        LiteScreens.await { LiteScreens.navController(lite).currentDestination?.id == R.id.signInLinkFragment }
        assertFalse(lite.getViewModel().isAuthorized())
    }

    /**
     * The session that the server ended, told in a dialog while the dashboard shows: the app restored with the dialog
     * open, its OK still signs out, and the phone forgets the session's data (here the device's push registration).
     */
    @Test
    fun theSessionEndedDialogRestoredWithTheAppStillSignsOut() {
        LiteFeedSession("cleo@northwind.example")
        val controller = LiteScreens.start()
        val koin = KoinContextHandler.get()
        LiteScreens.await { LiteScreens.shown(controller.get()) is FeedFragment && koin.get<AppPreferences>().settings != null }
        val session = koin.get<SessionManager>()
        OkHttpClient().newCall(Request.Builder().url("https://backend.example/logout").header("Authorization", session.accessToken!!)
            .header("IDP-Authorization", "Bearer " + session.idpToken).delete().build()).execute().close()
        controller.get().findViewById<View>(R.id.ivNotifications).performClick()
        fun dialogs(lite: LiteActivity) = LiteScreens.fragments(lite).filterIsInstance<MessageDialogFragment>()
        LiteScreens.await { dialogs(controller.get()).any { it.dialog?.isShowing == true } }

        // the app left in the background, closed by the system and opened again: the screens come back from their saved state
        val state = Bundle()
        controller.pause().stop().saveInstanceState(state).destroy()
        val restored = LiteScreens.paused { Robolectric.buildActivity(LiteActivity::class.java).setup(state) }
        val dialog = dialogs(restored.get()).first()
        LiteScreens.await { dialog.dialog?.isShowing == true }
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        LiteScreens.await { koin.get<AppPreferences>().settings == null }
        restored.pause().stop().destroy()
    }

    /** A screen a tab opened (my goals' statistics card) is left by the system's back and by the toolbar's icon. */
    @Test
    @Config(qualifiers = "w360dp-h740dp") // a phone's height: my goals' goal row on screen below the welcome and mission cards
    fun backLeavesAScreenThatATabOpened() {
        GoalsBackend.signIn("ben@northwind.example")
        val lite = LiteScreens.start().get()
        LiteScreens.await { LiteScreens.shown(lite) is FeedFragment }
        lite.findViewById<View>(R.id.ivGoals).performClick()
        fun texts(view: View): List<String> = if (view is ViewGroup) view.children.flatMap { texts(it) }.toList() else listOfNotNull((view as? TextView)?.text?.toString())
        val detail = { GoalsBackend.find(lite.supportFragmentManager, DetailedHabitFragment::class.java)?.isVisible == true }
        for (back in listOf({ lite.onBackPressedDispatcher.onBackPressed() }, { lite.findViewById<View>(R.id.navigationIv).performClick() })) {
            LiteScreens.await { lite.findViewById<RecyclerView?>(R.id.rvGoals)?.children?.any { "Helping hand" in texts(it) } == true }
            lite.findViewById<RecyclerView>(R.id.rvGoals).children.first { "Helping hand" in texts(it) }.findViewById<View>(R.id.container).performClick()
            LiteScreens.await(condition = detail)
            back()
            LiteScreens.await { !detail() && GoalsBackend.find(lite.supportFragmentManager, GoalsFragment::class.java)?.isVisible == true }
        }
    }

    /**
     * The feed scrolled down, its tab touched twice in the bar, or the toolbar touched twice, resets the
     * tab as the feed's double tap does: its third row snapped to the top and a refresh, where a like given meanwhile shows.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theFeedsTabOrTheToolbarTouchedTwiceTakesTheFeedUpRefreshed() {
        val ava = LiteFeedSession("ava@northwind.example")
        repeat(12) { runBlocking { PostDataSourceImpl(ava.api<PostApi>()).createPost(PostRequest(null, null, null, null, null, "Note $it")) } }
        val likers = listOf(LiteFeedSession("cleo@northwind.example"), ava)
        LiteFeedSession("ben@northwind.example")
        val lite = LiteScreens.start().get()
        val feed = { lite.findViewById<RecyclerView>(R.id.rvFeed) }
        val items = { (feed().adapter as FeedAdapter).currentList }
        // the prizes waiting for Ben's rate (an earlier test may leave him one) come after the events and put their row
        // before the first: the rows are counted once the list shown holds both
        LiteScreens.await { (feed()?.adapter as FeedAdapter?)?.let { items().size > 12 && it.prizeRateData != null && items() == it.buildDisplayList() } == true }
        for ((liker, place) in likers.zip(listOf(R.id.ivHome, R.id.toolbar))) {
            feed().scrollToPosition(items().size - 1)
            LiteScreens.await { (feed().layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 2 }
            val event = items()[2] as FeedEvent
            runBlocking { liker.api<FeedApi>().likeEvent(event.id) }
            repeat(2) { touch(lite.findViewById(place)) }
            // the refreshed list comes in from its top, before or after the snap: either way the row shows at the top
            LiteScreens.await {
                val row = feed().findViewHolderForAdapterPosition(2)?.itemView?.findViewById<TextView>(R.id.tvLikesCount)
                (feed().layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() <= 2 && feed().scrollState == RecyclerView.SCROLL_STATE_IDLE && !feed().isAnimating &&
                    (items()[2] as FeedEvent).id == event.id && row?.isShown == true && row.text.toString() == "${event.likesCount + 1}"
            }
            save(lite, "feed-reset-${lite.resources.getResourceEntryName(place)}")
        }
    }

    /** A finger's tap at the middle of [view], through its window. */
    private fun touch(view: View) {
        val at = IntArray(2).also(view::getLocationInWindow)
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
    }

    private fun save(lite: LiteActivity, name: String) {
        val root = lite.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        File("target/screens/$name.png").absoluteFile.apply { parentFile.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
