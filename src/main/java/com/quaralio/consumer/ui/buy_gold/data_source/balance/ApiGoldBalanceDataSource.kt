/*
 * Adapts GoldApi's balance call to ChartCountSource, so a failed request throws instead of
 * returning a value.
 */
package com.quaralio.consumer.ui.buy_gold.data_source.balance

import app.chart.data.count.ChartCountSource
import app.common.createResult
import app.feature.common.Result2
import app.net.api.GoldApi
import app.common.runOnMain

class ApiGoldBalanceDataSource(private val goldApiService: GoldApi) :
        ChartCountSource {
    override suspend fun loadCount(): Int = runOnMain {
        // A null response fails the !! check inside the createResult block.
        when (val result = createResult {goldApiService.getGoldBalance()!!.balance}) {
            is Result2.Success -> result.data
            is Result2.Failure -> throw IllegalArgumentException(result.message)
            else -> throw IllegalStateException()
        }
    }
}
