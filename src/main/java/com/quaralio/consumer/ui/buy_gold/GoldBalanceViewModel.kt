/*
 * Fetches a balance count from the injected ChartCountSource and stores it through the database's
 * gold balance DAO. Any exception from loading or storing goes to postError with this view model
 * as the ErrorSource.
 */
package com.quaralio.consumer.ui.buy_gold

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chart.data.count.ChartCountSource
import app.common.runOnMain
import app.database.DatabaseHolder
import app.feature.common.ErrorSource
import app.prefs2.SurprisePreferences
import com.quaralio.consumer.utils.postError
import kotlinx.coroutines.launch

class GoldBalanceViewModel(private val dbManager: DatabaseHolder,
                           val preferenceProvider: SurprisePreferences,
                           private val goldBalanceDataSource: ChartCountSource
) : ViewModel(), ErrorSource {
    /**
     * Lazy, so the database is first touched on the first sync, not at construction.
     */
    private val goldBalanceDao by lazy { dbManager.database.goldBalanceDao() }

    override val errors: MutableLiveData<Exception> = MutableLiveData()

    /**
     * Each call starts its own coroutine, so repeated calls are not merged and each one writes.
     */
    fun syncGoldBalance() {
        viewModelScope.launch {
            runOnMain {
                try {
                    val balance = goldBalanceDataSource.loadCount()
                    goldBalanceDao.setBalance(balance)
                } catch (e: Exception) {
                    // The qualified this is needed because a bare this here is the coroutine
                    // scope.
                    postError(this@GoldBalanceViewModel, e)
                }
            }
        }
    }
}
