/*
 * Wraps FeedViewModel as a one-argument function so that a prize rate change reaches
 * changeRateSinglePrize unchanged.
 */
package com.quaralio.lite_android.ui.feed

import com.quaralio.lite_android.io.model.feed.PrizeRate

/**
 * @see FeedFragment.initAdapter
 */
internal class ChangeRateSinglePrizeHandler(private val receiver: FeedViewModel) :
    Function1<PrizeRate, Unit> {

    override fun invoke(rate: PrizeRate) {
        receiver.changeRateSinglePrize(rate)
    }
}
