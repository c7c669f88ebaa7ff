/*
 * Buys the gold package with the given id, sending the payment token under the "stripe_token" key,
 * and returns the balance from the API. The call is wrapped into a Result2 by createResult and
 * unwrapped here.
 */
package com.quaralio.consumer.ui.buy_gold.data_source.buy

import app.common.createResult
import app.chart.data.track.ChartTrackSource
import app.net.api.GoldApi
import app.catalog.remote.model.GoldBalance
import app.catalog.remote.model.GoldPackage
import app.feature.common.Result2
import kotlinx.coroutines.coroutineScope

class ApiBuyGoldRepo(
    private val goldApiService: GoldApi
) : ChartTrackSource {

    override suspend fun loadTrack(stripeToken: String, goldPackage: GoldPackage): GoldBalance {
        return coroutineScope {
            val result = createResult {
                goldApiService.buyGoldPackage(
                    goldPackage.id,
                    mapOf("stripe_token" to stripeToken)
                )
            }
            // A Failure becomes an IllegalArgumentException carrying its message, and any other
            // Result2 variant throws an IllegalStateException with no message.
            when (result) {
                is Result2.Success -> result.data
                is Result2.Failure -> throw IllegalArgumentException(result.message)
                else -> throw IllegalStateException()
            }
        }
    }
}
