/*
 * Rates a prize through RatePrizeInteractorImpl over FeedPrizeReviewDataSourceImpl and checks its
 * cached state. A further reset is then expected to drop it from the prizes to rate. resetRates is
 * called first, so cachedRates holds the server's list before anything is picked.
 */
package com.quaralio.lite_android.interactors.feed

import com.quaralio.lite_android.data_source.FeedPrizeReviewDataSourceImpl
import com.quaralio.lite_android.io.model.feed.PrizeRateState
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A received prize that waits for its rating is rated from the feed, and no longer waits. */
@RunWith(RobolectricTestRunner::class)
class RatePrizeTest {

    @Test
    fun aRatedPrizeLeavesThePrizesToRate() {
        val ava = LiteFeedSession("ava@northwind.example")
        val reviews = FeedPrizeReviewDataSourceImpl(ava.api())
        runBlocking { reviews.resetRates() }
        // single fails unless exactly one cached prize has this name.
        val prize = reviews.cachedRates().single { it.name == "Climbing afternoon" } // Ava's used streak

        // The rating, 4f, is passed through the interactor to the data source.
        runBlocking { RatePrizeInteractorImpl(reviews).updatePrizeRateProbability(prize, 4f) }
        // The cache is read again with no reset, so rating alone must mark the prize RATED.
        assertEquals(PrizeRateState.RATED, reviews.cachedRates().single { it.id == prize.id }.state)

        runBlocking { reviews.resetRates() }
        // After the reset the rated prize is missing from the list.
        assertTrue(reviews.cachedRates().none { it.id == prize.id })
    }
}
