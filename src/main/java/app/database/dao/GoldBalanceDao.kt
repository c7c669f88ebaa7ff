/*
 * Declares gold-balance storage with several write paths and both one-shot and observed reads of
 * the balance.
 */
package app.database.dao

import app.catalog.remote.model.GoldBalance
import kotlinx.coroutines.flow.Flow

interface GoldBalanceDao {

    suspend fun setBalance(balance: Int)

    /**
     * Both this read and observeBalance yield a nullable Int, so callers must handle null.
     */
    suspend fun getBalance(): Int?

    fun observeBalance(): Flow<Int?>

    suspend fun updateBalance(balance: GoldBalance)

    suspend fun upsertBalance(balance: GoldBalance)

    suspend fun insert(balance: GoldBalance): Long

    suspend fun update(balance: GoldBalance)

    // 插入返回 -1 表示记录已存在，改为更新
    suspend fun insertOrUpdate(balance: GoldBalance) {
        if (insert(balance) == -1L) update(balance)
    }
}
