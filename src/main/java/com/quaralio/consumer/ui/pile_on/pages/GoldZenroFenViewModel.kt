/*
 * Keeps the gold balance access and the single pending contribution send for GoldZenroFenFragment.
 * The fragment reads and writes pendingContribution and launches its jobs in this model's
 * viewModelScope, so a pending send lives as long as the view model. errors is the LiveData the
 * fragment observes.
 */
package com.quaralio.consumer.ui.pile_on.pages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.database.DatabaseHolder
import app.database.dao.GoldBalanceDao
import app.feature.common.ErrorSource
import app.zenrofen.sent.ContributionItemView
import app.treasure.streak.StreakApi
import kotlinx.coroutines.Job

class GoldZenroFenViewModel(
    dbManager: DatabaseHolder,
    val zenroFenInteractor: StreakApi
) : ViewModel(), ErrorSource {

    /**
     * The database is reached only on the first balance change.
     */
    private val goldBalanceDao: GoldBalanceDao by lazy { dbManager.database.goldBalanceDao() }
    override val errors = MutableLiveData<Exception>()

    /**
     * first is the contribution, second is the job sending it; the fragment sets and clears both.
     */
    var pendingContribution: Pair<ContributionItemView, Job>? = null

    /**
     * Subtracts price from the stored balance, so a negative price adds; for example, balance 100
     * with price -30 gives 130. If getBalance returns null, nothing is written.
     */
    suspend fun decreaseBalance(price: Int) {
        goldBalanceDao.getBalance()?.also { balance ->
            goldBalanceDao.setBalance((balance - price))
        }
    }
}
