package com.quaralio.lite_android.ui.dashboard

import api.request.CreateNominationRequest
import app.dashboard.DashboardViewModel
import app.network.api.NominationApi
import app.network.api.NotificationApi
import com.quaralio.lite_android.di.allModules
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.awaitMain
import com.quaralio.lite_android.ui.view.core.BottomNavigationAction
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner

/**
 * Job 2 through dashboardModule's view model: the unread count shows once the dashboard resumes,
 * and a tab command reaches the bottom bar.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    @Test
    fun theDashboardShowsTheUnreadCountAndSwitchesTabs() {
        loadKoinModules(allModules)
        val cleo = LiteFeedSession("cleo@northwind.example")
        runBlocking {
            cleo.api<NominationApi>().createNomination(CreateNominationRequest(listOf(2L), false, emptyList(), "Thanks, Ben", listOf(1L), null, null))
        }
        // signed in last, so the app's session is Ben's
        val ben = LiteFeedSession("ben@northwind.example")
        val unread = runBlocking { ben.api<NotificationApi>().getUnreadNotifications().unread }
        assertTrue(unread > 0)

        val dashboard = KoinContextHandler.get().get<DashboardViewModel>()
        dashboard.notificationCount.observeForever { }
        dashboard.onResume()
        awaitMain { dashboard.notificationCount.value == unread }

        dashboard.navigateToTab(BottomNavigationAction.NOTIFICATION.buttonId, true)
        assertEquals(BottomNavigationAction.NOTIFICATION.buttonId, dashboard.titles.value!!.bottomButtonId)
    }
}
