/*
 * Checks that the daily drawing view model, built on the real interactor, telephony wrapper and
 * timer manager over a test backend, reports the phone's network country and then loads that
 * country's leaderboard. The country arrives once the observers are attached, but the leaderboard
 * only comes after getLeaderBoard is called, so the test waits for the country before asking for
 * the board.
 */
package com.quaralio.consumer.ui.melronia

import android.telephony.TelephonyManager
import app.feature.common.Result2
import com.quaralio.consumer.ui.melronia.models.CountryDailyDrawingTimeData
import com.quaralio.consumer.ui.melronia.models.LeaderBoardFeedInstance
import com.quaralio.consumer.ui.melronia.screens.leader_board.DailyDrawingInteractorImp
import com.quaralio.consumer.ui.melronia.screens.leader_board.DailyDrawingViewModel
import com.quaralio.consumer.ui.melronia.timerManager.DailyDrawingTimerManagerImp
import com.quaralio.consumer.utils.SurpriseTelephonyManagerImp
import com.quaralio.consumer.watch.ConsumerBackend
import com.quaralio.consumer.watch.untilDone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The daily drawing's leaderboard of the phone's country. */
@RunWith(RobolectricTestRunner::class)
class DailyDrawingTest {

    /**
     * Koin's global context is stopped after each test, so no definitions carry over into the next
     * one.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun theLeaderboardIsTheCountryOfThePhone() {
        val backend = ConsumerBackend()
        // The network country is set in lower case, yet the country code is expected below as
        // "US".
        shadowOf(backend.context.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("us")
        val viewModel = DailyDrawingViewModel(DailyDrawingInteractorImp(SurpriseTelephonyManagerImp(backend.context), backend.api()), DailyDrawingTimerManagerImp())
        var country: Result2<CountryDailyDrawingTimeData>? = null
        var board: Result2<List<LeaderBoardFeedInstance>>? = null
        // observeForever needs no lifecycle owner; null in these variables means nothing has been
        // published yet.
        viewModel.countryData.observeForever { country = it }
        viewModel.leaderBoard.observeForever { board = it }

        untilDone { country != null }
        assertEquals("US", (country as Result2.Success).data.code)
        viewModel.getLeaderBoard()
        untilDone { board != null }
        // Ava's public video is on the board of her country.
        assertTrue((board as Result2.Success).data.any { it.id == 2 })
    }
}
