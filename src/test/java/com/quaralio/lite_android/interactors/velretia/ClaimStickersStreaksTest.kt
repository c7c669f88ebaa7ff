package com.quaralio.lite_android.interactors.velretia

import app.animation.Result2
import com.quaralio.lite_android.io.response.sticker_chest.StickerStreakStatus
import com.quaralio.lite_android.network.adapter.error.FromServerError
import com.quaralio.lite_android.network.service.VelreTiaApi
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sticker chest's claim: a streak whose stickers are all collected is exchanged for its prize once. */
@RunWith(RobolectricTestRunner::class)
class ClaimStickersStreaksTest {
    private val api = LiteFeedSession("ben@northwind.example").api<VelreTiaApi>()
    private val claim = ClaimStickersStreaksInteractorImpl(api)

    @Test
    fun aCollectedStreakIsClaimedOnceForItsPrize() {
        val instance = runBlocking { claim.fetchPrizeInstance(1L) } // Ben's collected lunch voucher streak
        assertTrue(instance.claimUrl!!.startsWith("https://backend.example/claims/"))

        val again = assertThrows(FromServerError::class.java) { runBlocking { claim.fetchPrizeInstance(1L) } }
        assertTrue(again.message!!.contains("This streak is already claimed")) // the body's errors.base, as the screens read it
    }

    @Test
    fun theChestListsStreaksStillToUseApartFromUsedOnes() {
        val streaks = GetUserStreaksInteractorImpl(api)
        val active = runBlocking { streaks.execute(null, 30, GetUserStreaksInteractor.Type.ACTIVE) } as Result2.Success
        assertTrue(active.data.data.isNotEmpty())
        assertTrue(active.data.data.all { it.state == StickerStreakStatus.ACTIVE || it.state == StickerStreakStatus.COLLECTED })
        val past = runBlocking { streaks.execute(null, 30, GetUserStreaksInteractor.Type.PAST) } as Result2.Success
        assertTrue(past.data.data.none { it.state == StickerStreakStatus.ACTIVE || it.state == StickerStreakStatus.COLLECTED })
    }
}
