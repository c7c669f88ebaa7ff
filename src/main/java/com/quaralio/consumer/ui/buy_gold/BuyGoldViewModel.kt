/*
 * Builds the row list for a gold-buying screen and runs purchases. Rows come from merging a stored
 * gold balance, observed from the database, with gold packages loaded from a remote list source. A
 * purchase calls the track source and then writes the returned balance to the DAO. Each load or
 * purchase failure is sent to the errors LiveData through postError instead of being thrown.
 */
package com.quaralio.consumer.ui.buy_gold

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.database.DatabaseHolder
import app.database.dao.GoldBalanceDao
import app.feature.common.ErrorSource
import app.catalog.remote.model.GoldPackage
import app.core.common.ui.buygold.BuyGoldItem
import app.core.common.ui.buygold.BuyGoldTier
import app.core.common.ui.buygold.GoldBalanceItem
import app.core.common.ui.buygold.PackageComparator
import app.core.common.ui.buygold.PackageSelector
import app.chart.data.track.ChartTrackSource
import app.chart.data.list.ChartListSource
import com.quaralio.consumer.database.SurpriseDatabase
import com.quaralio.consumer.utils.postError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class BuyGoldViewModel(private val dbManager: DatabaseHolder, private val mostPopularGoldChooser: PackageSelector, private val goldTiersDataSource: ChartListSource, private val buyGoldRepo: ChartTrackSource)
    : ViewModel(), ErrorSource {
    override val errors: MutableLiveData<Exception> = MutableLiveData<Exception>()
    private var selectedTier: GoldPackage? = null
    private val dbLazy: Lazy<SurpriseDatabase> = lazy { dbManager.database }
    private val goldBalanceDaoLazy: Lazy<GoldBalanceDao> = lazy { dbLazy.value.goldBalanceDao() }
    /**
     * A null stored balance shows as 0, and distinctUntilChanged drops repeated equal balances so
     * the rows are not rebuilt needlessly.
     */
    private val goldBalanceLiveData = lazy { goldBalanceDaoLazy.value.observeBalance().distinctUntilChanged().flowOn(Dispatchers.IO).map { it ?: 0 }.asLiveData() }
    private val tiersLiveData = lazy {
        liveData (block = {
            val tiers: List<GoldPackage> = try {
                // On failure the error is posted and an empty list is still emitted, so the
                // mediator shows only the balance row rather than waiting forever.
                goldTiersDataSource.loadList()
            } catch (e: Exception) {
                postError(this@BuyGoldViewModel, e)
                emptyList()
            }
            emit(tiers)
        })
    }
    /**
     * Each source callback rebuilds the whole list using the other source's latest value; a source
     * that has not emitted yet adds nothing. For example, if tiers arrive first, the list holds
     * only tier rows until a balance arrives, then becomes balance plus tiers.
     */
    val tierRowsLiveData = MediatorLiveData<List<BuyGoldItem>>()
    init {
        // The balance row always comes first, followed by the sorted tiers.
        tierRowsLiveData.addSource(goldBalanceLiveData.value) { balance: Int ->
            val rows = mutableListOf<BuyGoldItem>(GoldBalanceItem(balance))
            tiersLiveData.value.value?.let { tiers: List<GoldPackage> ->
                rows.addAll(buildTierRows(tiers))
            }
            tierRowsLiveData.value = rows
        }
        tierRowsLiveData.addSource(tiersLiveData.value) { tiers: List<GoldPackage> ->
            val rows = buildTierRows(tiers).toMutableList<BuyGoldItem>()
            goldBalanceLiveData.value.value?.let { balance: Int ->
                rows.add(0, GoldBalanceItem(balance))
            }
            tierRowsLiveData.value = rows
        }
    }
    fun getSelectedTier(): GoldPackage? = selectedTier
    fun setSelectedTier(value: GoldPackage?) {
        this.selectedTier = value
    }
    fun getTiersLiveData(): LiveData<List<GoldPackage>> = tiersLiveData.value

    /**
     * onSuccess runs only after both the remote call and the balance write succeed; any exception
     * skips it and posts the error instead.
     */
    fun proceedBuying(productId: String, selectedTier: GoldPackage, onSuccess: () -> Unit) {
        viewModelScope.launch {
            try {
                val balance = buyGoldRepo.loadTrack(productId, selectedTier)
                // Storing the balance is how the screen's balance row is meant to update, via the
                // flow observed from observeBalance.
                goldBalanceDaoLazy.value.setBalance(balance.balance)
                onSuccess()
            } catch (e: Exception) {
                postError(this@BuyGoldViewModel, e)
            }
        }
    }

    private fun buildTierRows(tiers: List<GoldPackage>): List<BuyGoldTier> {
        // The popular package is chosen from the unsorted list and marked by id, so every row
        // sharing that id is flagged.
        val popularTier: GoldPackage? = mostPopularGoldChooser.selectPackage(tiers)
        val sortedTiers: List<GoldPackage> = tiers.sortedWith(PackageComparator<GoldPackage>())
        return sortedTiers.map {
            BuyGoldTier(
                it.id,
                it.value,
                it.totalPrice,
                popularTier?.id == it.id
            )
        }
    }
}
