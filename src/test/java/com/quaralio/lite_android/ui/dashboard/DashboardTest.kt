package com.quaralio.lite_android.ui.dashboard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import api.request.CreateNominationRequest
import app.network.api.NominationApi
import app.network.api.NotificationApi
import com.google.android.material.navigation.NavigationView
import com.quaralio.R
import com.quaralio.lite_android.ui.LiteScreens
import com.quaralio.lite_android.ui.feed.FeedFragment
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.goals.GoalsBackend
import com.quaralio.lite_android.ui.goals.GoalsFragment
import com.quaralio.lite_android.ui.goals.my_goals.detailed_habit.DetailedHabitFragment
import com.quaralio.lite_android.ui.notification.NotificationListFragment
import com.quaralio.lite_android.ui.profile.ProfileFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Jobs 1 and 2 from LiteActivity, signed in: the dashboard opens on the feed with the tabs BuildConfig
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
        // the bar shows its menu icon first and one title, no app name before it
        val bar = lite.findViewById<Toolbar>(R.id.toolbar)
        val shown = bar.children.filter { it.isShown && it.width > 0 }.sortedBy { it.left }.toList()
        assertTrue(shown.first().id == R.id.navigationIv && shown.none { it is TextView && it.id != R.id.toolbarTitle })
        LiteScreens.await { lite.findViewById<TextView>(R.id.notificationCounterTv).text == unread.toString() }
    }

    /** Job 2 from the screen: a tab tap switches the tab, the toolbar's menu opens the drawer, its items pick a tab, its sign-out returns to sign-in. */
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

    /** Job 6 (issue 31): a screen a tab opened (my goals' statistics card) is left by the system's back and by the toolbar's icon. */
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
}
