/*
 * Fetches the list of gold packages from the gold API. The call is wrapped into a Result2 by
 * createResult, and the list is returned or an exception is thrown.
 */
package com.quaralio.consumer.ui.buy_gold.data_source.tiers

import app.common.createResult
import app.chart.data.list.ChartListSource
import app.net.api.GoldApi
import app.catalog.remote.model.GoldPackage
import app.feature.common.Result2
import kotlinx.coroutines.coroutineScope

class ApiGoldTiersDataSource(
    private val goldApiService : GoldApi
) : ChartListSource {

    override suspend fun loadList(): List<GoldPackage> =
        coroutineScope {
            // Both Failure and any other variant throw IllegalStateException, but only Failure
            // supplies a message.
            when(val response = createResult { goldApiService.getGoldPackages() }) {
                is Result2.Success -> response.data
                is Result2.Failure -> throw IllegalStateException(response.message)
                else -> throw IllegalStateException()
            }
        }

}
