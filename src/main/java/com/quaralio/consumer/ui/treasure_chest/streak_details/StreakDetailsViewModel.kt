/*
 * Backs a streak details screen by exposing the stored gold balance as LiveData and completing a
 * streak on request. Completion reloads the streak and its prize instance, deducts the sticker's
 * gold price, publishes a rebuilt Streak and sends an analytics event.
 */
package com.quaralio.consumer.ui.treasure_chest.streak_details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import app.analytics.events.AnalyticsTracker
import app.analytics.events.CompletePrizeWithGoldEvent
import app.catalog.remote.model.GoldBalance
import app.common.runOnMain
import app.database.DatabaseHolder
import app.treasure.items.prize.StreakDataSource

import com.quaralio.consumer.ui.treasure_chest.Streak

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class StreakDetailsViewModel(
    private val dbManager: DatabaseHolder,
    private val streaksInteractor: StreakDataSource,
    val streak: Streak,
) : ViewModel() {

    private val goldBalanceDao by lazy { dbManager.database.goldBalanceDao() }

    val streakLiveData = MutableLiveData<Streak>()

    val goldBalanceLiveData by lazy {
        // flowOn moves the DAO query and distinct check onto IO, and a null stored balance is
        // shown as 0.
        goldBalanceDao.observeBalance()
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .map { it ?: 0 }
            .asLiveData()
    }

    suspend fun spendGold(goldPrice: Int) {
        // Uses the LiveData's last value, so if the balance was never observed nothing is written.
        // Example: 50 minus a price of 20 stores 30.
        val integer = goldBalanceLiveData.value ?: return
        goldBalanceDao.upsertBalance(
            GoldBalance(
                balance = integer - goldPrice
            )
        )
    }

    fun completeStreak(onError: (Exception) -> Unit) {
        viewModelScope.launch {
            try {
                val treasureChestStreak = streaksInteractor.getLatestStreak(streak.id)
                val prizeInstance = streaksInteractor.getPrizeInstance(streak.id)

                // Shadows the constructor's streak, so the price below comes from the freshly
                // loaded data.
                val streak = Streak.fromTreasureChestStreak(treasureChestStreak)
                spendGold(streak.sticker.goldPrice)

                Streak(
                    id = streak.id,
                    prizeInstance = prizeInstance,
                    sticker = streak.sticker,
                    sources = streak.sources
                ).also(streakLiveData::setValue)

                AnalyticsTracker.trackEvent(
                    CompletePrizeWithGoldEvent(
                        streak.sticker.goldPrice,
                        prizeInstance.id
                    )
                )
            } catch (ex: Exception) {
                // A failure in loading, the balance write or analytics reaches onError through
                // runOnMain.
                runOnMain { onError(ex) }
            }
        }
    }
}
