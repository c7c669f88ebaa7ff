/*
 * Passes a skipped prize rate unchanged to FeedViewModel.skipPrizeRate, adapting that method to a
 * one-argument callback.
 */
package com.quaralio.lite_android.ui.feed

import com.quaralio.lite_android.io.model.feed.PrizeRate

/**
 * @see FeedFragment.initAdapter
 */
internal class SkipPrizeRateHandler(private val receiver: FeedViewModel) :
    Function1<PrizeRate, Unit> {

    override fun invoke(rate: PrizeRate) {
        receiver.skipPrizeRate(rate)
    }
}
