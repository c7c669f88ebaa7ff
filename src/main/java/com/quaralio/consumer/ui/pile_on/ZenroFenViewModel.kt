/*
 * Holds the screen state for one target user's gold contributions and active streaks. Creating it
 * starts three separate coroutines in viewModelScope. One reads the stored user id and asks the
 * profile source to load that profile, which reaches the UI through targetUserLiveData. The other
 * two load the gold and streak pages on the IO dispatcher and post them. Load failures go to
 * postError; the balance flow is built only when goldBalance is first read.
 */
package com.quaralio.consumer.ui.pile_on

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.common.createResult
import app.database.DatabaseHolder
import app.feature.common.DispatcherHolder
import app.feature.common.ErrorSource
import app.feature.common.Result2
import app.zenrofen.page.GoldZenroFenPage
import app.zenrofen.page.StreaksZenroFenPage
import app.prefs2.SurprisePreferences
import app.treasure.repository.ZenroFenRepository
import com.quaralio.consumer.io.model.User
import com.quaralio.consumer.ui.profile.ProfileDataSource
import com.quaralio.consumer.utils.postError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ZenroFenViewModel(
    private val targetUser: User,
    private val preferenceProvider: SurprisePreferences,
    private val profileDataSource: ProfileDataSource,
    private val zenroFenDataSource: ZenroFenRepository,
    private val dbManager: DatabaseHolder
) : ViewModel(), ErrorSource {
    override val errors = MutableLiveData<Exception>()

    /**
     * Lazy, so the database DAO is not fetched until the balance is first needed.
     */
    private val goldBalanceDao by lazy {
        dbManager.database.goldBalanceDao()
    }

    val goldPageLiveData = MutableLiveData<GoldZenroFenPage>()
    val activeStreaksLiveData = MutableLiveData<StreaksZenroFenPage>()
    val targetUserLiveData = profileDataSource.profileFlow.flowOn(DispatcherHolder.defaultDispatcher).asLiveData()
    private val goldBalanceLiveData: LiveData<Int> by lazy {
        goldBalanceDao.observeBalance()
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .map {
                // A null balance from the DAO is shown as 0.
                it ?: 0
            }
            .asLiveData()
    }

    init {
        viewModelScope.launch {
            val id = preferenceProvider.getUserId()
            // The id is set on the source before getProfileById runs with it.
            profileDataSource.currentUserId = id
            profileDataSource.getProfileById(id)
        }

        // The gold and streak loads run concurrently, and each catches its own failure, so one
        // failing does not stop the other.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val page = loadGoldPage()
                goldPageLiveData.postValue(page)
            } catch (ex: Exception) {
                ex.printStackTrace()
                postError(ex)
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val page = loadActiveStreaksPage()
                // An empty streak list gives null, so nothing is posted and observers see no
                // value.
                if (page != null) {
                    activeStreaksLiveData.postValue(page)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                postError(ex)
            }
        }
    }

    /**
     * Non-empty data becomes a page for targetUser, and empty data gives null. Failure or any
     * other Result2 throws IllegalStateException, which init catches.
     */
    private suspend fun loadActiveStreaksPage(): StreaksZenroFenPage? {
        val result = createResult {
            zenroFenDataSource.loadStreaks(targetUser.id)
        }
        return when (result) {
            is Result2.Success -> {
                if (result.data.isNotEmpty()) {
                    StreaksZenroFenPage(targetUser, result.data)
                } else {
                    null
                }
            }
            is Result2.Failure -> {
                throw IllegalStateException(result.message)
            }
            else -> throw IllegalStateException()
        }
    }

    /**
     * Unlike the streak loader, an empty contribution list still yields a page.
     */
    private suspend fun loadGoldPage(): GoldZenroFenPage {
        val result = createResult {
            zenroFenDataSource.loadContributions()
        }
        return when (result) {
            is Result2.Success -> {
                GoldZenroFenPage(result.data)
            }
            is Result2.Failure -> {
                throw IllegalStateException(result.message)
            }
            else -> throw IllegalStateException()
        }
    }

    /**
     * Reading this property is what builds the lazy balance flow above.
     */
    val goldBalance get() = goldBalanceLiveData
}
