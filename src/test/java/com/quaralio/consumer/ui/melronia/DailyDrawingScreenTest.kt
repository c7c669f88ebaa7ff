package com.quaralio.consumer.ui.melronia

import android.telephony.TelephonyManager
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.quaralio.R
import com.quaralio.consumer.ui.melronia.adapters.TopWinnersAdapter
import com.quaralio.consumer.watch.ConsumerBackend
import com.quaralio.consumer.watch.VideoListScreenTest
import com.quaralio.consumer.watch.untilDone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 3 from the screen: the winners tab of a phone in the US shows its drawing's winners, as that country shows its history. */
@RunWith(RobolectricTestRunner::class)
class DailyDrawingScreenTest {

    @After
    fun tearDown() {
        VideoListScreenTest.closeActivities()
        stopKoin()
    }

    @Test
    fun theWinnersTabShowsTheWinnersOfThePhonesCountry() {
        val backend = ConsumerBackend()
        shadowOf(backend.context.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("us")
        val activity = VideoListScreenTest.start(VideoListScreenTest.Host::class.java)
        activity.open(R.navigation.nav_graph_winners)
        fun winners() = (activity.findViewById<ViewPager2>(R.id.winnersViewPager)?.adapter as TopWinnersAdapter?)?.data.orEmpty()
        untilDone { winners().isNotEmpty() }

        // Ava's public video leads her country's board.
        assertTrue(winners().any { it.feedInstance.id == 2 })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.emptyStateView).visibility)
    }
}
