/*
 * Covers the sticker chest through VelreTiaApi for the session named ben. The first test resolves
 * StickerListViewModel from Koin and waits for the collected streak whose prize is Climbing
 * afternoon. It claims that streak through claimStickersStreaks and expects ShowStickerWinDialog
 * with a claim URL, then expects a second claim through ClaimStickersStreaksInteractorImpl to
 * throw. The second test checks how GetUserStreaksInteractorImpl splits active streaks from past
 * ones.
 */
package com.quaralio.lite_android.interactors.velretia

import app.ShowStickerWinDialog
import app.animation.Result2
import app.dialog.confirm.NavigationCommand
import app.sticker.chest.list.StickerListViewModel
import app.velretia.VelreTiaStore
import com.quaralio.lite_android.di.allModules
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.awaitMain
import com.quaralio.lite_android.ui.velretia.list.claimStickersStreaks
import com.quaralio.lite_android.io.response.sticker_chest.StickerStreakStatus
import com.quaralio.lite_android.network.adapter.error.FromServerError
import com.quaralio.lite_android.network.service.VelreTiaApi
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

/** The sticker chest: a streak whose stickers are all collected is claimed from the list for its prize, once. */
@RunWith(RobolectricTestRunner::class)
class ClaimStickersStreaksTest {
    /**
     * Field initializers run when JUnit creates the test instance, so this session exists before
     * either test body runs or loads Koin.
     */
    private val api = LiteFeedSession("ben@northwind.example").api<VelreTiaApi>()
    private val claim = ClaimStickersStreaksInteractorImpl(api)

    @Test
    fun aCollectedStreakIsClaimedOnceFromTheChestList() {
        loadKoinModules(allModules) // as LiteActivity does; the session above is kept in the app's preferences
        val koin = KoinContextHandler.get()
        val list = koin.get<StickerListViewModel> { parametersOf(true, koin.get<VelreTiaStore>()) }
        // Empty observers keep both live data active without a lifecycle owner, so their values
        // can be read in the waits below.
        list.streaks.observeForever { }
        list.navigationEventsLiveData.observeForever { }
        // The list loads asynchronously, so the main looper is stepped until the wanted prize
        // appears. Only then is single safe to call on it.
        awaitMain { list.streaks.value.orEmpty().any { it.streak?.prize?.name == "Climbing afternoon" } }
        // Ben's climbing afternoon: the collected streak that this test alone claims (SurpriseDayScreenTest opens his lunch voucher's)
        val collected = list.streaks.value!!.mapNotNull { it.streak }.single { it.prize?.name == "Climbing afternoon" && it.state == StickerStreakStatus.COLLECTED }

        runBlocking { claimStickersStreaks(list, collected) }
        awaitMain { list.navigationEventsLiveData.value != null }
        // Both casts fail the test if the navigation goes anywhere other than the win dialog.
        val won = (list.navigationEventsLiveData.value as NavigationCommand.ToDirectionCommand).direction as ShowStickerWinDialog
        assertTrue(won.stickerStreaks.prizeInstance!!.claimUrl!!.startsWith("https://backend.example/claims/"))
        assertFalse(list.streaks.value!!.any { it.streak == collected }) // moved to the used ones

        // Called straight on the interactor, a refused claim throws instead of returning a
        // Result2, so assertThrows wraps runBlocking.
        val again = assertThrows(FromServerError::class.java) { runBlocking { claim.fetchPrizeInstance(collected.id!!) } }
        assertTrue(again.message!!.contains("This streak is already claimed")) // the body's errors.base, as the screens read it
    }

    @Test
    fun theChestListsStreaksStillToUseApartFromUsedOnes() {
        val streaks = GetUserStreaksInteractorImpl(api)
        val active = runBlocking { streaks.execute(null, 30, GetUserStreaksInteractor.Type.ACTIVE) } as Result2.Success
        assertTrue(active.data.data.isNotEmpty())
        // A collected streak still counts as one to use, so the active list allows both states and
        // the past list allows neither.
        assertTrue(active.data.data.all { it.state == StickerStreakStatus.ACTIVE || it.state == StickerStreakStatus.COLLECTED })
        val past = runBlocking { streaks.execute(null, 30, GetUserStreaksInteractor.Type.PAST) } as Result2.Success
        assertTrue(past.data.data.none { it.state == StickerStreakStatus.ACTIVE || it.state == StickerStreakStatus.COLLECTED })
    }
}
