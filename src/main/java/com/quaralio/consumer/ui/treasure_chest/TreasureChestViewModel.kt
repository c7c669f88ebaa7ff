/*
 * Exposes two LiveData streams for a screen: the stored gold balance, and gift sticker results
 * loaded when the profile reports a one-time gift. Both are built lazily on first access from the
 * database DAOs and data sources passed in. Failures in the gift chain are caught and reported as
 * a message.
 */
package com.quaralio.consumer.ui.treasure_chest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.database.DatabaseHolder
import app.feature.common.ErrorSource
import app.prefs2.SurprisePreferences
import app.treasure.items.loader.StreakLoader
import com.quaralio.consumer.ui.profile.ProfileDataSource
import com.quaralio.consumer.utils.postErrorMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class TreasureChestViewModel(
    private val dbManager: DatabaseHolder,
    private val profileDataSource: ProfileDataSource,
    private val preferenceProvider: SurprisePreferences,
    private val giftStickersDataSource: StreakLoader
) : ViewModel(), ErrorSource {

    override val errors = MutableLiveData<Exception>()

    private val goldBalanceDao by lazy {
        dbManager.database.goldBalanceDao()
    }

    private val profilesDao by lazy { dbManager.database.profilesDao() }

    val goldBalanceLiveData by lazy {
        // A null balance from the DAO becomes 0, so observers always receive a number.
        goldBalanceDao.observeBalance()
            .conflate()
            .flowOn(Dispatchers.IO)
            .map { it ?: 0 }
            .asLiveData()
    }

    val giftStickers by lazy {
        profileDataSource.profileFlow
            .flowOn(Dispatchers.IO)
            .conflate()
            .distinctUntilChanged()
            .map {
                it.oneTimeGiftAvailable
            }
            .filter {
                it
            }
            .onEach {
                delay(2000)
            }
            .map {
                giftStickersDataSource.load()
            }
            .onEach {
                // After each load, the profile row for the stored user id is deleted.
                profilesDao.deleteUser(preferenceProvider.getUserId())
            }
            .catch {
                // After catch handles an error the flow completes, so no later gifts load; a null
                // message becomes empty.
                postErrorMessage(it.message.orEmpty())
            }
            .asLiveData()
    }

}
