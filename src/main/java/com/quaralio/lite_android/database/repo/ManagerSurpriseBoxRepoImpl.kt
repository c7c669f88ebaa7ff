/*
 * Converts between ManagerSurpriseBox domain objects and the flat ManagerSurpriseBoxEntity rows
 * held by SurpriseBoxDao, serving as a ReviewLocalStore. getAll reads every row and rebuilds the
 * nested info object and its prize amount list, while saveAll flattens each box back and passes
 * the whole batch to a single insertAll call. clear removes all rows through the DAO. Both
 * mappings pass arguments by position, so they must follow the constructor order of the entity and
 * info classes.
 */
package com.quaralio.lite_android.database.repo

import app.db.dao.SurpriseBoxDao
import app.data.dto.ManagerSurpriseBoxEntity
import app.data.dto.SurpriseBoxPrizeAmountJson
import app.domain.repository.ReviewLocalStore
import app.surprise.ManagerSurpriseBox
import app.surprise.ManagerSurpriseBoxInfo
import app.surprise.SurpriseBoxPrizeAmount

class ManagerSurpriseBoxRepoImpl(private val dao: SurpriseBoxDao) : ReviewLocalStore {

    /**
     * Each stored prize amount is copied field by field into a SurpriseBoxPrizeAmount, and an
     * empty stored list gives an empty list.
     */
    override suspend fun getAll(): List<ManagerSurpriseBox> =
        dao.getAll().map { entity ->
            ManagerSurpriseBox(
                ManagerSurpriseBoxInfo(
                    entity.id,
                    entity.candidateFullName,
                    entity.createdAt,
                    entity.nominatorProfileImageUrl,
                    entity.nominatorFullName,
                    entity.nominatorId,
                    entity.subCategoryName,
                ),
                entity.prizeAmounts.map { SurpriseBoxPrizeAmount(it.id, it.value, it.isSelfFunded) },
                entity.addPremium,
            )
        }

    override suspend fun saveAll(list: List<ManagerSurpriseBox>) {
        dao.insertAll(
            list.map { box ->
                val i = box.info
                // Here addPremium comes before the prize list, while ManagerSurpriseBox takes the
                // prize list first, so swapping either pair breaks the positional mapping.
                ManagerSurpriseBoxEntity(
                    i.id,
                    i.candidateFullName,
                    i.createdAt,
                    i.nominatorProfileImageUrl,
                    i.nominatorFullName,
                    i.nominatorId,
                    i.subCategoryName,
                    box.addPremium,
                    box.prizeAmounts.map { SurpriseBoxPrizeAmountJson(it.id, it.value, it.isSelfFunded) },
                )
            },
        )
    }

    override suspend fun clear() = dao.deleteAll()
}
