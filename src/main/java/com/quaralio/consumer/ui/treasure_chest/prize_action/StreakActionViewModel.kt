/*
 * Runs the two actions offered for one streak. Claiming fetches the streak's prize instance, and
 * paying forward credits the sticker's gold price to the locally stored balance. Each action runs
 * in viewModelScope and publishes the rebuilt Streak through its own LiveData, or passes any
 * exception to postError. Profile data is exposed separately.
 */
package com.quaralio.consumer.ui.treasure_chest.prize_action

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.events.AnalyticsTracker
import app.analytics.events.PayItForwardEvent
import app.catalog.remote.model.GoldBalance
import app.database.DatabaseHolder
import app.feature.common.ErrorSource
import app.treasure.items.prize.StreakDataSource
import com.quaralio.consumer.ui.profile.ProfileDataSource
import com.quaralio.consumer.ui.treasure_chest.Streak
import com.quaralio.consumer.utils.postError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class StreakActionViewModel(
    val streak: Streak,
    val dbManager: DatabaseHolder,
    val profileDataSource: ProfileDataSource,
    val streaksInteractor: StreakDataSource,
) : ViewModel(), ErrorSource {

    private val goldBalanceDao by lazy { dbManager.database.goldBalanceDao() }
    val claimedStreak: MutableLiveData<Streak> = MutableLiveData()
    val payForwardedStreak: MutableLiveData<Streak> = MutableLiveData()
    /**
     * Built on first access. asLiveData collects the flow only while the LiveData has active
     * observers, and upstream work runs on Dispatchers.IO.
     */
    val profileLiveData by lazy {
        profileDataSource.profileFlow.flowOn(Dispatchers.IO).asLiveData()
    }
    override val errors: MutableLiveData<Exception> = MutableLiveData()

    // Adds the reward to the locally stored gold balance; a missing balance counts as 0.
    private suspend fun increaseGoldBalance(goldPrice: Int) {
        val balance = goldBalanceDao.getBalance() ?: 0
        // With 120 stored and goldPrice 50, the upsert writes 170.
        val newBalance = balance + goldPrice
        goldBalanceDao.upsertBalance(GoldBalance(balance = newBalance))
    }

    fun claim() {
        viewModelScope.launch {
            try {
                val prizeInstance = streaksInteractor.getPrizeInstance(streak.id)
                // Keeps the current streak's id, sticker and sources, and swaps in the fetched
                // prize instance.
                val newStreak = Streak(
                    streak.id, prizeInstance, streak.sticker, streak.sources
                )
                // Assigning value directly works because viewModelScope dispatches on the main
                // thread.
                claimedStreak.value = newStreak
            } catch (e: Exception) {
                postError(e)
            }
        }
    }

    fun payForward() {
        viewModelScope.launch {
            try {
                val onboardingStreak = streaksInteractor.getStreak(streak.id)
                val newStreak = Streak.fromTreasureChestStreak(onboardingStreak)
                // The balance is written before tracking and publishing. If the fetch or the
                // upsert fails, neither happens and the exception only reaches postError.
                increaseGoldBalance(newStreak.sticker.goldPrice)
                AnalyticsTracker.trackEvent(PayItForwardEvent(newStreak.sticker.goldPrice))
                payForwardedStreak.value = newStreak
            } catch (e: Exception) {
                postError(e)
            }
        }
    }
}
