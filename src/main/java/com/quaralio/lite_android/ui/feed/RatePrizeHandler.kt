/*
 * Takes a pair of prize rate and Float value, splits it by destructuring and calls ratePrize on
 * the fragment's feedViewModel with both parts.
 */
package com.quaralio.lite_android.ui.feed

import com.quaralio.lite_android.io.model.feed.PrizeRate

/**
 * @see FeedFragment.initAdapter
 */
internal class RatePrizeHandler(private val fragment: FeedFragment) :
    (Pair<PrizeRate, Float>) -> Unit {

    override fun invoke(pair: Pair<PrizeRate, Float>) {
        val (prize, value) = pair
        fragment.feedViewModel.ratePrize(prize, value)
    }
}
