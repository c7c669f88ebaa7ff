/*
 * Keeps two paged lists of sticker streaks, active and past, in LiveData, each with its own cursor
 * (the id of the last loaded item) and has-more flag, filled from GetUserStreaksInteractor pages
 * of 30. refreshStreaks reloads the first page of both lists in parallel, claimDailyReward
 * refetches both from the top until the previous newest item appears, and syncStreaks and
 * resetChest append the next active or past page. One refreshJob is shared, so a running refresh
 * blocks page loads, and starting a refresh cancels any running page load. Lists are written
 * through LiveData's value setter, so these methods must run on the main thread.
 */
package com.quaralio.lite_android.interactors.velretia

import androidx.lifecycle.LiveData
import app.velretia.VelreTiaStore
import com.quaralio.lite_android.io.model.sticker_chest.PrizeInstance
import com.quaralio.lite_android.io.model.sticker_chest.StickerStreaks
import com.quaralio.lite_android.io.response.sticker_chest.StickerStreakStatus
import app.animation.Result2 as BaseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData

class VelreTiaDataManagerImpl(private val getUserStreaksInteractor: GetUserStreaksInteractor) :
    VelreTiaStore {

    /**
     * Active streaks in page order; page loads append to it, refreshes replace it, and applyPrize
     * removes from it.
     */
    private val activeStreaks: MutableLiveData<List<StickerStreaks>> = MutableLiveData<List<StickerStreaks>>()

    /**
     * Shared by refreshStreaks and claimDailyReward. While it is active, syncStreaks, resetChest
     * and claimDailyReward return without work, and refreshStreaks waits for it.
     */
    private var refreshJob: Job? = null
    /**
     * Running next-page load of active streaks; a refresh cancels it.
     */
    private var activeLoadJob: Job? = null

    private val isRefreshingData = MutableLiveData<Boolean>(false)

    /**
     * Id of the last active item loaded, sent as the cursor for the next page; null requests the
     * first page.
     */
    private var activeCursorId: Long? = null
    /**
     * Copied from the last page's hasMorePage and exposed by hasPendingStreak.
     */
    private var activeHasMore = false

    /**
     * Past streaks, with the same cursor, flag and job scheme as the active list; the flag is
     * exposed by isChestOpen.
     */
    private val pastStreaks: MutableLiveData<List<StickerStreaks>> = MutableLiveData<List<StickerStreaks>>()
    private var pastLoadJob: Job? = null
    private var pastCursorId: Long? = null
    private var pastHasMore = false

    override fun getStreaks(): LiveData<List<StickerStreaks>> = activeStreaks

    override fun getStreakHistory(): LiveData<List<StickerStreaks>> = pastStreaks

    // Loads pages until the previously newest item shows up or no more pages are left
    suspend fun getRefreshedItems(
        prevMostRecent: StickerStreaks?,
        type: GetUserStreaksInteractor.Type
    ): Pair<Long?, List<StickerStreaks>?> {
        val responses = mutableListOf<StickerStreaks>()
        // Starts from a null cursor, so the scan always begins at the first page. With a null
        // prevMostRecent the loop ends after one page: 30 items, with the cursor set to the 30th
        // item's id.
        var currentCursor: Long? = null
        while (true) {
            // Requests pages of 30. If the previous newest item first appears on page 2, 60 items
            // are returned and the cursor is the id of the last item on page 2.
            val result = getUserStreaksInteractor.execute(currentCursor, 30, type)
            when (result) {
                is BaseResult.Success -> {
                    val response = result.data
                    // The cursor becomes the id of the last item of the latest page. An empty
                    // page leaves it unchanged.
                    response.data.lastOrNull()?.id?.let { currentCursor = it }
                    responses.addAll(response.data)
                    prevMostRecent?.let {
                        // The match uses equals on StickerStreaks. Pages are kept whole, so items
                        // after the previous newest one on the same page are returned too.
                        if (response.data.contains(it) || !response.hasMorePage) {
                            return currentCursor to responses
                        }
                    } ?: return currentCursor to responses
                }

                is BaseResult.Error -> throw result.exception!!
            }
        }
    }

    override fun hasPendingStreak(): Boolean = activeHasMore

    override suspend fun refreshStreaks() {
        coroutineScope {
            // A second caller waits for the running refresh instead of starting another; join
            // returns without rethrowing that refresh's failure.
            refreshJob?.let {
                if (it.isActive) {
                    it.join()
                    return@coroutineScope
                }
            }
            // Cancelled so that a page load started earlier cannot append to the lists this
            // refresh replaces.
            activeLoadJob?.cancel()
            pastLoadJob?.cancel()

            // launch inherits the caller's dispatcher, and coroutineScope waits for it, so this
            // call returns only after the refresh ends. A thrown error fails the scope and reaches
            // the caller.
            refreshJob = launch {
                activeHasMore = false
                pastHasMore = false

                activeCursorId = null
                pastCursorId = null
                // Both first pages are requested at once on IO. Each async sets its own cursor
                // from its page, so a failed request leaves that cursor null.
                val activeStickersDeferred = async(Dispatchers.IO) {
                    getUserStreaksInteractor.execute(
                        activeCursorId,
                        30,
                        GetUserStreaksInteractor.Type.ACTIVE
                    ).also {
                        if (it is BaseResult.Success) {
                            activeCursorId = it.data.data.lastOrNull()?.id
                        }
                    }
                }
                val pastStickersDeferred = async(Dispatchers.IO) {
                    getUserStreaksInteractor.execute(
                        pastCursorId,
                        30,
                        GetUserStreaksInteractor.Type.PAST
                    ).also {
                        if (it is BaseResult.Success) {
                            pastCursorId = it.data.data.lastOrNull()?.id
                        }
                    }
                }

                // Results are applied only after both pages succeed, so both lists and both flags
                // change together; the active result is checked first.
                val activeResult = activeStickersDeferred.await()
                val historyResult = when (val result = activeResult) {
                    is BaseResult.Success -> result.data
                    is BaseResult.Error -> throw result.exception!!
                }
                when (val result = pastStickersDeferred.await()) {
                    is BaseResult.Success -> {
                        this@VelreTiaDataManagerImpl.activeStreaks.value = historyResult.data
                        activeHasMore = historyResult.hasMorePage
                        pastStreaks.value = result.data.data
                        pastHasMore = result.data.hasMorePage
                    }

                    is BaseResult.Error -> throw result.exception!!
                }
            }
        }
    }

    override suspend fun claimDailyReward() {
        coroutineScope {
            // Unlike refreshStreaks, a caller arriving during a refresh returns at once without
            // waiting.
            refreshJob?.let {
                if (it.isActive) {
                    return@coroutineScope
                }
            }
            activeLoadJob?.cancel()
            pastLoadJob?.cancel()

            refreshJob = launch {
                // The heads of the current lists mark where the new fetch can stop. An empty list
                // gives null, and then only one page is fetched.
                val prevMostRecent = activeStreaks.value?.firstOrNull()
                val prevHistoryMostRecent = pastStreaks.value?.firstOrNull()
                val activeStickersDeferred = async(Dispatchers.IO) {
                    getRefreshedItems(
                        prevMostRecent,
                        GetUserStreaksInteractor.Type.ACTIVE
                    )
                }
                val pastStickersDeferred = async(Dispatchers.IO) {
                    getRefreshedItems(
                        prevHistoryMostRecent,
                        GetUserStreaksInteractor.Type.PAST
                    )
                }
                val activeStreaksResult = activeStickersDeferred.await()
                val pastStreaksResult = pastStickersDeferred.await()
                // Each list is replaced by the pages fetched from the top, so items loaded beyond
                // them are dropped, and the cursor points at the end of the last fetched page.
                activeStreaks.value = activeStreaksResult.second
                activeCursorId = activeStreaksResult.first
                pastStreaks.value = pastStreaksResult.second
                pastCursorId = pastStreaksResult.first
            }
        }
    }

    override suspend fun resetChest() {
        coroutineScope {
            // Skips while a past load or any refresh is running, so the past cursor serves one
            // request at a time.
            pastLoadJob?.let {
                if (it.isActive) {
                    return@coroutineScope
                }
            }
            refreshJob?.let {
                if (it.isActive) {
                    return@coroutineScope
                }
            }
            pastLoadJob = launch {
                when (val result = withContext(Dispatchers.IO) {
                    getUserStreaksInteractor.execute(
                        pastCursorId,
                        30,
                        GetUserStreaksInteractor.Type.PAST
                    )
                }) {
                    is BaseResult.Success -> {
                        // Example: with 30 past items loaded, a full next page makes 60 and moves
                        // the cursor to that page's last id. An empty page leaves the list and
                        // cursor unchanged but still updates pastHasMore.
                        result.data.data.lastOrNull()?.id?.let { pastCursorId = it }
                        pastStreaks.value = pastStreaks.value.orEmpty() + result.data.data
                        pastHasMore = result.data.hasMorePage
                    }

                    is BaseResult.Error -> throw result.exception!!
                }
            }
        }
    }

    override fun isChestOpen(): Boolean = pastHasMore

    override suspend fun syncStreaks() {
        coroutineScope {
            // Same scheme as resetChest, applied to the active list: skips while an active load or
            // a refresh is running.
            activeLoadJob?.let {
                if (it.isActive) {
                    return@coroutineScope
                }
            }
            refreshJob?.let {
                if (it.isActive) {
                    return@coroutineScope
                }
            }
            activeLoadJob = launch {
                when (val result = withContext(Dispatchers.IO) {
                    getUserStreaksInteractor.execute(
                        activeCursorId,
                        30,
                        GetUserStreaksInteractor.Type.ACTIVE
                    )
                }) {
                    is BaseResult.Success -> {
                        // orEmpty lets the first append work before any list has been set.
                        result.data.data.lastOrNull()?.id?.let { activeCursorId = it }
                        activeStreaks.value = activeStreaks.value.orEmpty() + result.data.data
                        activeHasMore = result.data.hasMorePage
                    }

                    is BaseResult.Error -> throw result.exception!!
                }
            }
        }
    }

    override suspend fun applyPrize(
        streak: StickerStreaks,
        instance: PrizeInstance
    ): StickerStreaks {
        // Nothing here suspends; coroutineScope only wraps the synchronous list updates, which use
        // setValue and so need the main thread.
        return coroutineScope {
            // The claimed streak moves from the active list to the top of the past list
            val activatedStreak = StickerStreaks(
                streak.id,
                streak.prize,
                instance,
                StickerStreakStatus.PAST,
                streak.usersStickers
            )

            // remove drops the first item equal to streak; if none matches, the list is set again
            // unchanged. A null list becomes empty.
            activeStreaks.setValue(activeStreaks.value?.toMutableList()?.apply {
                remove(streak)
            } ?: listOf<StickerStreaks>())
            // The new item goes to index 0, so it becomes the head that claimDailyReward later
            // uses as the past list's stop mark.
            pastStreaks.setValue(pastStreaks.value?.toMutableList()?.apply {
                add(0, activatedStreak)
            } ?: listOf(activatedStreak))
            activatedStreak
        }
    }
}
