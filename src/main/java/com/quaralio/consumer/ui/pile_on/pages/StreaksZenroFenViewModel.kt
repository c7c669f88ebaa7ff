/*
 * Completes a streak for the target user while keeping a locally stored gold balance in step. The
 * cost is taken from the balance before the remote call. On failure, the same amount is added back
 * and an error is posted. On success, the caller's callback runs on the main thread. Every balance
 * change goes through one mutex.
 */
package com.quaralio.consumer.ui.pile_on.pages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feature.common.ErrorSource
import app.feature.common.Result2 as Result
import app.common.createResult
import app.database.DatabaseHolder
import app.database.dao.GoldBalanceDao
import app.catalog.remote.model.GoldBalance
import app.common.runOnMain
import app.treasure.streak.StreakApi
import com.quaralio.consumer.ui.treasure_chest.Streak
import com.quaralio.consumer.utils.postErrorMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class StreaksZenroFenViewModel(
    dbManager: DatabaseHolder,
    private val targetUserId: Int,
    private val zenroFenInteractor: StreakApi
) : ViewModel(), ErrorSource {

    override val errors: MutableLiveData<Exception> = MutableLiveData()
    /**
     * Serializes the read-then-write in reduceBalance. Without it, two completions reading 50 at
     * once could both write their own result, and one deduction would be lost.
     */
    private val balanceMutex = Mutex()
    /**
     * Lazy, so the DAO is first fetched on the IO dispatcher when a balance is first changed.
     */
    private val goldBalanceDao: GoldBalanceDao by lazy {
        dbManager.database.goldBalanceDao()
    }

    fun complete(streak: Streak, onSuccess: (Streak) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // The deduction happens before the request. For example, a balance of 50 and a cost of
            // 20 gives 30 while the call is in flight.
            reduceBalance(streak.goldToComplete)

            val response = createResult {
                zenroFenInteractor.completeStreak(targetUserId, streak.id)
            }

            when (response) {
                is Result.Success -> {
                    // onSuccess changes the fragment's adapter, so it has to run on the main
                    // thread.
                    runOnMain {
                        onSuccess(streak)
                    }
                }

                is Result.Failure -> {
                    // rollback
                    reduceBalance(-streak.goldToComplete)
                    postErrorMessage(response.message)
                }
            }
        }
    }

    // A missing balance counts as zero
    private suspend fun reduceBalance(amount: Int) {
        balanceMutex.withLock {
            val balance = goldBalanceDao.getBalance() ?: 0
            goldBalanceDao.upsertBalance(GoldBalance(balance = balance - amount))
        }
    }
}
