/*
 * Loads a page of surprise boxes, but only for admin or owner profiles, and attaches the prize
 * list from settings to each box. getHabits wraps fetchManagerSurpriseBoxes and turns any thrown
 * exception into Result2.Error. The fetch reads the first profile emission, then requests boxes
 * and settings concurrently. It builds ManagerSurpriseBox values sorted newest first and, on the
 * first page, rewrites the local store.
 */
package com.quaralio.lite_android.interactors.manager.surprisebox

import app.domain.repository.ReviewLocalStore
import app.habit.usecase.HabitListProvider
import app.profile.data.ProfileRepository
import app.surprise.ManagerSurpriseBox
import app.surprise.SurpriseBoxPrizeAmount
import app.remote.CommentRepository
import app.remote.SettingsRepository
import app.animation.Result2
import com.quaralio.lite_android.io.enums.Role
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

class GetManagerSurpriseBoxesInteractorImpl(
    private val getMyProfileInteractor: ProfileRepository,
    private val surpriseBoxDataSource: CommentRepository,
    private val repo: ReviewLocalStore,
    private val appConfigDataSource: SettingsRepository,
) : HabitListProvider {

    override suspend fun getHabits(limit: Int?, lastId: Long?): Result2<List<ManagerSurpriseBox>> {
        val result = runCatching {
            fetchManagerSurpriseBoxes(limit, lastId)
        }
        val error = result.exceptionOrNull()
        return if (error == null) Result2.Success(result.getOrThrow()) else Result2.Error(error)
    }

    private suspend fun fetchManagerSurpriseBoxes(
        limit: Int?,
        lastId: Long?,
    ): List<ManagerSurpriseBox> = coroutineScope {
        // A null profile returns an empty list without touching the remote sources or the local
        // store.
        val userConfig = getMyProfileInteractor.observeProfile().first() ?: return@coroutineScope emptyList()
        // Any other role also gets an empty list, and no remote calls are made.
        if (userConfig.accountRole != Role.ADMIN && userConfig.accountRole != Role.OWNER)
            return@coroutineScope emptyList()

        // Both requests run concurrently inside coroutineScope, so a failure in either one cancels
        // the other and propagates to getHabits.
        val boxesDeferred = async { surpriseBoxDataSource.getComments(limit, lastId) }
        val prizesDeferred = async {
            // Non-premium users only get the prize with id 1
            appConfigDataSource.fetchSettings(true).prizeValues.orEmpty()
                .let { items -> if (!userConfig.premium) items.filter { it.id == 1L }.take(1) else items }
        }

        val boxes = boxesDeferred.await()
        val prizes = prizesDeferred.await()

        // Every box gets the same prize list, and the last argument is true for non-premium users.
        val managerBoxes = boxes.map { box ->
            ManagerSurpriseBox(
                box,
                prizes.map {
                    SurpriseBoxPrizeAmount(
                        it.id,
                        it.value,
                        it.id == 1L
                    )
                },
                !userConfig.premium
            )
        }.sortedByDescending { it.info.createdAt }

        // The first page replaces the locally stored boxes
        if (lastId == null) {
            // Clearing before saving leaves the store holding exactly this page.
            repo.clear()
            repo.saveAll(managerBoxes)
        }

        managerBoxes
    }
}
