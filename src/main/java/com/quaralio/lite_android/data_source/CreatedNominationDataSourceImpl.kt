/*
 * Keeps created nominations in a local table through a DAO and converts between
 * CreatedNominationEntity rows and CreatedNomination models for SyncRepository. Reads map every
 * row to a model, saves map a model to a row, and sync clears all rows.
 */
package com.quaralio.lite_android.data_source

import app.feed.model.CreatedNomination
import app.db.dao.CreatedNominationDao
import app.remote.SyncRepository
import com.quaralio.lite_android.database.entity.CreatedNominationEntity

class CreatedNominationDataSourceImpl(
    private val createdNominationDao: CreatedNominationDao,
) : SyncRepository {
    /**
     * Only clears the table and sends nothing elsewhere, so getPendingItems returns an empty list
     * afterwards until saveItem runs again.
     */
    override suspend fun sync() {
        createdNominationDao.deleteAll()
    }

    /**
     * Positions that are not read from the row get fixed values: two empty strings, 0 and two
     * false flags.
     */
    override suspend fun getPendingItems(): List<CreatedNomination> = createdNominationDao.getAll().map {
        CreatedNomination(
            it.id,
            it.message.toString(),
            "",
            "",
            it.mentionsInput,
            it.mentions,
            it.createdTime,
            0,
            false,
            it.galleryItems,
            false,
            it.guaranteedSurprise,
            it.subCategoryIds,
            it.prizeValue,
            it.video,
            it.employees,
        )
    }

    override suspend fun deleteItem(item: CreatedNomination) =
        createdNominationDao.deleteById(item.createdTime)

    /**
     * loadingProgress is always stored as 0, while isLoading is copied from the model.
     */
    override suspend fun saveItem(item: CreatedNomination) { createdNominationDao.insert(
        CreatedNominationEntity(
            id = item.id,
            message = item.message.toString(),
            employees = item.employees,
            galleryItems = item.galleryItems,
            mentionsInput = item.mentionsInput,
            mentions = item.mentions,
            createdTime = item.createdTime,
            guaranteedSurprise = item.guaranteedSurprise,
            prizeValue = item.prizeValue,
            video = item.video,
            subCategoryIds = item.subCategoryIds,
            loadingProgress = 0,
            isLoading = item.isLoading
        )
    ) }
}
