/*
 * Caches pending prize reviews, loaded ten at a time, and keeps the cache in step with state
 * changes and ratings the user submits. fetchRates appends the page after the last cached id,
 * while resetRates clears the cache and reloads from the start. Both set endReached from the
 * server's hasMorePage flag, which isEnabled and fetchRates read. updateState and updateRate
 * replace a cached entry by id with a copy that holds the new state or rating.
 */
package com.quaralio.lite_android.data_source

import app.loge
import api.request.RatePrizeRequestBody
import app.network.api.PrizeApi
import app.remote.PrizeRepository
import app.toPrizeRate
import com.quaralio.lite_android.io.model.feed.PrizeRate
import com.quaralio.lite_android.io.model.feed.PrizeRateState

class FeedPrizeReviewDataSourceImpl(private val prizeApi: PrizeApi) : PrizeRepository {

    /**
     * Null until the first load. A missing hasMorePage counts as the end, so isEnabled is true
     * only after a load reports more pages.
     */
    private var endReached: Boolean? = null
    private val prizes = ArrayList<PrizeRate>()

    override suspend fun isEnabled(): Boolean {
        return endReached == false
    }

    /**
     * Returns a copy, so callers don't see later appends or replacements.
     */
    override fun cachedRates(): List<PrizeRate> = ArrayList(prizes)

    override suspend fun fetchRates(): List<PrizeRate>? {
        if (endReached == true) {
            return null
        }
        val lastId = prizes.lastOrNull()?.id
        // The cursor is the last cached id, or null when the cache is empty, in which case the
        // first page is loaded.
        return prizeApi.getPendingPrizeReviews(lastId, null, 10).run {
            endReached = this.hasMorePage != true
            data
        }.map {
            it.toPrizeRate()
        }.also {
            prizes.addAll(it)
        }
    }

    override suspend fun resetRates() {
        prizes.clear()
        prizeApi.getPendingPrizeReviews(null, null, 10).run {
            endReached = this.hasMorePage != true
            data
        }.map {
            it.toPrizeRate()
        }.also {
            prizes.addAll(it)
        }
    }

    override suspend fun updateState(prizeRate: PrizeRate, newState: PrizeRateState) = with(prizeRate) {
        val updatedPrizeRate = PrizeRate(this.id, this.active, this.description, this.illustrationImageUrl, this.imageUrl, this.locations, this.merchant, this.merchantImageUrl, this.name, this.premium, this.prizesCategory, this.prizesMedia, this.rating, this.recent, this.reviewsCount, this.trending, this.type, this.value, this.sticker, newState, this.myRate)
        val index = prizes.indexOfFirst { it.id == this.id }
        // An id that is not in the cache is only logged, and the cache stays as it is.
        if (index < 0) {
            loge("FeedPrizeReviewDataSource: index is -1 for prizeRate: $this")
        } else {
            prizes[index] = updatedPrizeRate
        }
    }

    override suspend fun updateRate(prize: PrizeRate, rating: Float) {
        val rate = prizeApi.ratePrize(prize.id, RatePrizeRequestBody(rating)).run {
            this.rating?.toFloat()
        }
        // The cache changes only when the response carries a rating. The state then becomes RATED,
        // and myRate takes the returned value rather than the one sent.
        rate?.let {
            val prizeRate = PrizeRate(prize.id, prize.active, prize.description, prize.illustrationImageUrl, prize.imageUrl, prize.locations, prize.merchant, prize.merchantImageUrl, prize.name, prize.premium, prize.prizesCategory, prize.prizesMedia, prize.rating, prize.recent, prize.reviewsCount, prize.trending, prize.type, prize.value, prize.sticker, PrizeRateState.RATED, it)
            val index = prizes.indexOfFirst { it.id == prize.id }
            if (index < 0) {
                loge("FeedPrizeReviewDataSource: index is -1 for prizeRate: $prize")
            } else {
                prizes[index] = prizeRate
            }
        }
    }

    /**
     * Reads straight from the API and leaves the cache untouched.
     */
    suspend fun getPrizeRating(prize: PrizeRate): Number? {
        return prizeApi.getPrizeRating(prize.id).rating
    }
}
