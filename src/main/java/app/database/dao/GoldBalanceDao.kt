package app.database.dao

/**
 * Through insertOrUpdate, saving the same balance again updates the stored row.
 */
interface GoldBalanceDao {

    suspend fun insert(balance: GoldBalanceDO): Long

    suspend fun update(balance: GoldBalanceDO)

    // 插入返回 -1 表示记录已存在，改为更新
    suspend fun insertOrUpdate(balance: GoldBalanceDO) {
        if (insert(balance) == -1L) update(balance)
    }
}
