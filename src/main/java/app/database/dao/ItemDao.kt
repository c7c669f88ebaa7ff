package app.database.dao

import app.draft.Draft
import app.draft.DraftWithData
import kotlinx.coroutines.flow.Flow

/**
 * Entries are addressed by string key; removeByName is the one call that matches on name instead.
 */
interface ItemDao {

    suspend fun touchByKey(key: String)

    fun observeAll(): Flow<List<Draft>>

    suspend fun removeByKey(key: String)

    suspend fun loadPage(page: Int): List<DraftWithData>

    suspend fun loadAll(): List<DraftWithData>

    suspend fun insertItem(item: Draft)

    suspend fun updateItem(item: Draft)

    suspend fun existsByKey(key: String): Boolean

    suspend fun removeByName(name: String)

    /**
     * Unlike loadByKey, this returns a stream rather than taking a continuation; it emits null once the draft is gone.
     */
    fun observeByKey(key: String): Flow<DraftWithData?>

    suspend fun loadByKey(key: String): DraftWithData?
}
