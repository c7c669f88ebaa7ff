package com.quaralio.lite_android.interactors.velretia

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
    private val claim = ClaimStickersStreaksInteractorImpl(LiteFeedSession("ben@northwind.example").api<VelreTiaApi>())

    @Test
    fun aCollectedStreakIsClaimedOnceForItsPrize() {
        val instance = runBlocking { claim.fetchPrizeInstance(1L) } // Ben's collected lunch voucher streak
        assertTrue(instance.claimUrl!!.startsWith("https://backend.example/claims/"))

        val again = assertThrows(FromServerError::class.java) { runBlocking { claim.fetchPrizeInstance(1L) } }
        assertTrue(again.message!!.contains("This streak is already claimed")) // the body's errors.base, as the screens read it
    }

}
