package com.quaralio.lite_android.ui.dashboard

import android.view.View
import android.widget.TextView
import api.request.CreateNominationRequest
import app.network.api.NominationApi
import app.network.api.NotificationApi
import com.quaralio.R
import com.quaralio.lite_android.ui.LiteScreens
import com.quaralio.lite_android.ui.feed.FeedFragment
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        LiteScreens.await { lite.findViewById<TextView>(R.id.notificationCounterTv).text == unread.toString() }
    }
}
