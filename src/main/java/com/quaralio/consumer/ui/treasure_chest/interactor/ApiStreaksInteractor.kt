/*
 * Implements StreakDataSource on top of StreakService. Each method reads the user id from
 * SurprisePreferences, sends it with the streak id to one service call wrapped by createResult
 * inside runOnMain, then unwraps the Result2. Success returns the response data, Failure becomes
 * IllegalArgumentException carrying its message, and any other Result2 variant becomes
 * IllegalStateException. The methods share no state beyond the injected preferences and service.
 */
package com.quaralio.consumer.ui.treasure_chest.interactor

import app.common.createResult
import app.common.runOnMain
import app.feature.common.Result2
import app.net.api.StreakService
import app.prefs2.SurprisePreferences
import app.treasure.items.prize.StreakDataSource
import com.quaralio.consumer.io.response.TreasureChestStreak
import com.quaralio.consumer.ui.video.send.prize_categories.PrizeInstance

class ApiStreaksInteractor(
    private val preferenceProvider: SurprisePreferences,
    private val apiService: StreakService) : StreakDataSource {

    /**
     * getStreak is backed by payForwardStreak, so every call to it goes through that endpoint.
     */
    override suspend fun getStreak(streakId: Int)
            : TreasureChestStreak = runOnMain {

        val authId = preferenceProvider.getUserId()
        val result = createResult { apiService.payForwardStreak(authId, streakId) }

        // Callers never receive a Result2; every non-success outcome reaches them as a thrown
        // exception.
        when (result) {
            is Result2.Success -> result.data
            is Result2.Failure -> throw IllegalArgumentException(result.message)
            else -> throw IllegalStateException()
        }
    }

    override suspend fun getPrizeInstance(streakId: Int)
            : PrizeInstance = runOnMain {

        val authId = preferenceProvider.getUserId()
        val result = createResult { apiService.redeemStreak(authId, streakId) }

        when (result) {
            is Result2.Success -> result.data
            is Result2.Failure -> throw IllegalArgumentException(result.message)
            else -> throw IllegalStateException()
        }
    }

    /**
     * getLatestStreak is backed by completeStreak and passes streakId through unchanged.
     */
    override suspend fun getLatestStreak(streakId: Int)
            : TreasureChestStreak = runOnMain {

        val authId = preferenceProvider.getUserId()
        val result = createResult { apiService.completeStreak(authId, streakId) }

        when (result) {
            is Result2.Success -> result.data
            is Result2.Failure -> throw IllegalArgumentException(result.message)
            else -> throw IllegalStateException()
        }
    }
}
