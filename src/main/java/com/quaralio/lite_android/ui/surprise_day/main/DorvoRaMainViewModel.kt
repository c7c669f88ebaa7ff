/*
 * Drives a countdown screen that shows surprise boxes and a paged list of recent entries. At start
 * it loads a possibly cached primary page and then a secondary page, turns each timestamp from
 * seconds into an end time in milliseconds, and runs a one-second ticker that publishes the time
 * left. While the end time is in the future the list holds nominations. Once it has passed, the
 * list is reloaded from winners history and the surprise animation is prepared. Boxes and list
 * entries are both paged by the last item's id, 30 at a time. Revealing a box publishes its
 * streaks into animationState and removes the box.
 */
package com.quaralio.lite_android.ui.surprise_day.main

import android.graphics.drawable.AnimationDrawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dialog.confirm.BaseScreen
import com.quaralio.lite_android.base.BaseViewModel
import app.feed.usecase.PagedResultSource
import app.dorvora.SurpriseBoxOpener
import app.dorvora.SurpriseBoxSource
import app.dorvora.DorvoRaHistorySource
import app.dorvora.DorvoRaRemote
import app.shared.core.data.mapper.toStickerStreaks
import app.surprise.animation.StickerStreaksViewModel
import app.surprise.animation.SurpriseAnimator
import app.surprise.animation.SurpriseBoxIdPredicate
import com.quaralio.lite_android.io.model.surprise_day.SurpriseBox
import app.surprise.winner.WinnerSurpriseBox
import app.orZero
import app.animation.Result2
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.TickerMode
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The six collaborators cover the countdown page, box listing, box opening, winners history,
 * nominations and animations, and each is used only through the calls below.
 */
class DorvoRaMainViewModel constructor(
    private val getDorvoRaInteractor: PagedResultSource,
    private val getSurpriseBoxesInteractor: SurpriseBoxSource,
    private val revealSurpriseBoxInteractor: SurpriseBoxOpener,
    private val getRecentWinnersInteractor: DorvoRaHistorySource,
    private val getRecentNominationsInteractor: DorvoRaRemote,
    private val surpriseAnimationProvider: SurpriseAnimator
): BaseViewModel() {



    /**
     * Holds the ticker channel rather than a Job. It is cancelled when a new end time restarts the
     * countdown, when the countdown reaches zero, and in onCleared.
     */
    private var timerJob: ReceiveChannel<Unit>? = null
    /**
     * The same object is exposed as navigator, so revealed streaks and navigation share one
     * holder.
     */
    val animationState: StickerStreaksViewModel = StickerStreaksViewModel()
    /**
     * End time in epoch milliseconds, with 0 when no timestamp is known. The ticker loop reads it
     * on every tick, and requestRecentWinnerItems reads it to choose nominations or winners.
     */
    private var endTime: Long = 0L
    /**
     * Keeps a second reveal from starting while one is still running.
     */
    private var revealJob: Job? = null
    /**
     * Cancelled by a forced winners reload, so it never scrolls over a cleared list.
     */
    private var winnersScrollJob: Job? = null
    override val navigator: BaseScreen get() = animationState

    /**
     * Remaining milliseconds, refreshed once per tick and set to exactly 0 at expiry.
     */
    private val _countdownMillis = MutableLiveData<Long>()
    val countdownMillis: LiveData<Long> = _countdownMillis

    private val _surpriseBoxes = MutableLiveData<List<SurpriseBox>>()
    val surpriseBoxes: LiveData<List<SurpriseBox>> = _surpriseBoxes


    private val _recentWinners = MutableLiveData<List<WinnerSurpriseBox>>()
    val recentWinners: LiveData<List<WinnerSurpriseBox>> = _recentWinners


    /**
     * Index into recentWinners, stepped from 0 to size-1 by scrollWinners.
     */
    private val _winnerScrollPosition = MutableLiveData<Int>()
    val winnerScrollPosition: LiveData<Int> = _winnerScrollPosition


    /**
     * Set to true when winners history is loaded and false when nominations are loaded.
     */
    private val _recentWinnersLoading = MutableLiveData<Boolean>()
    val recentWinnersLoading: LiveData<Boolean> = _recentWinnersLoading

    private val _noRecentWinners = MutableLiveData<Boolean>()
    val noRecentWinners: LiveData<Boolean> = _noRecentWinners


    private var surpriseBoxJob: Job? = null
    private var recentWinnersJob: Job? = null

    /**
     * Each flag turns false once a page reports hasMorePage false. Only the winners flag is set
     * back to true, by a forced request.
     */
    private var canLoadMoreSurpriseBoxes: Boolean = true
    private var canLoadMoreRecentWinners: Boolean = true

    init {
        launch{
            val cachedDorvoRa = withContext(defaultContext){
                getDorvoRaInteractor.loadPrimaryPage()
            }
            // Makes only one of the two reduceDorvoRaTime calls force a winners reload: the cached
            // call if a cached page exists, otherwise the later one.
            var wasCached = false

            if (cachedDorvoRa != null){
                // A null timestamp becomes 0, so no ticker starts. For example, 1000 seconds
                // becomes an end time of 1000000 ms.
                reduceDorvoRaTime(cachedDorvoRa.dorvoRaTimestamp.orZero() * 1000, true)
                wasCached = true

            }

            val dorvoRa = withContext(defaultContext){
                getDorvoRaInteractor.loadSecondaryPage()
            }
            // Runs after the cached value, so the secondary page's timestamp replaces endTime and
            // restarts the ticker.
            reduceDorvoRaTime(dorvoRa.dorvoRaTimestamp.orZero() * 1000, !wasCached)
        }
        // Called outside the coroutine above, so box loading does not wait for the countdown data.
        requestSurpriseBoxItems()
    }

    private suspend fun reduceDorvoRaTime(time: Long, forceRecentWinnersRequest: Boolean){
        this@DorvoRaMainViewModel.endTime = time

        // With time 0 no ticker is started, and the check below then sees a past end time.
        if (time != 0L){
            // Stops the previous ticker so two loops never post to countdownMillis. The new
            // channel is assigned only inside the launched coroutine.
            timerJob?.cancel()
            launch {
                // With initialDelayMillis 0 the first value arrives at once, then one arrives
                // every 1000 ms.
                timerJob = ticker(
                    delayMillis = 1000,
                    initialDelayMillis = 0,
                    mode = TickerMode.FIXED_PERIOD
                )
                timerJob?.let { timerJob ->
                    for (item in timerJob){
                        // With endTime 10000 ms ahead, this posts about 10000, 9000, 8000 and so
                        // on until the value drops to 0 or below.
                        val timeLeft = this@DorvoRaMainViewModel.endTime - System.currentTimeMillis()
                        if (timeLeft <= 0){
                            this@DorvoRaMainViewModel.timerJob?.cancel()
                            _countdownMillis.value = 0L
                            // The end time is now past, so this forced request clears the list and
                            // switches it to winners history.
                            requestRecentWinnerItems(true)
                            break
                        }else{
                            _countdownMillis.value = timeLeft
                        }
                    }
                }
            }
        }
        // Reads the endTime just set. A future time loads nominations, and a time already passed
        // only prepares the animation.
        if ((this@DorvoRaMainViewModel.endTime - System.currentTimeMillis()) > 0){
            requestRecentWinnerItems(forceRecentWinnersRequest)
        }else{
            surpriseAnimationProvider.prepare()

        }
    }

    override fun onCleared() {
        timerJob?.cancel()
        surpriseAnimationProvider.cancel()
    }


    /**
     * Passes the type straight to the animation provider.
     */
    suspend fun loadSurpriseAnimation(type: SurpriseAnimationType): AnimationDrawable{
        return surpriseAnimationProvider.loadAnimation(type)
    }

    /**
     * A forced call waits for any running load and scroll to finish, re-enables paging and clears
     * the list. A plain call is dropped while a load is running or when no pages remain.
     */
    fun requestRecentWinnerItems(forceRequest: Boolean){
        // if timer is running search for nominations
        // else search for recent winners
        launch{
            if (forceRequest){
                recentWinnersJob?.cancelAndJoin()
                winnersScrollJob?.cancelAndJoin()
                canLoadMoreRecentWinners = true
                _recentWinners.value = emptyList()
            }
            if (recentWinnersJob?.isActive != true && canLoadMoreRecentWinners){
                recentWinnersJob = launch {
                    val lastItem: WinnerSurpriseBox?
                    val timerRunning: Boolean

                    // Both branches take the current last item. Only the data source differs,
                    // chosen by whether the end time is still ahead.
                    if ((endTime - System.currentTimeMillis()) > 0L){
                        lastItem = _recentWinners.value?.lastOrNull()
                        timerRunning = true
                        // search for new nomination items

                    }else{
                        // search for winner items
                        lastItem = _recentWinners.value?.lastOrNull()
                        timerRunning = false
                    }
                    _recentWinnersLoading.value = timerRunning.not()

                    // The first page is fetched only on a fresh load, when no last item id exists.
                    // Its data is shown at once, and if it is empty, noRecentWinners is set to
                    // true.
                    val firstPage = if (lastItem?.id == null){
                        if (timerRunning){
                            getRecentNominationsInteractor.fetchDorvoRaItems()
                        }else{
                            getRecentWinnersInteractor.fetchDorvoRaHistory()
                        }
                    } else null
                    if (firstPage != null && firstPage.data.isNotEmpty()){
                        _recentWinners.value = firstPage.data
                    } else {
                        _noRecentWinners.value = true
                    }

                    // Then the paged endpoint is called with the last id, or null on a fresh load,
                    // and a page size of 30.
                    when(val result = try {
                        if (timerRunning){
                            Result2.Success(
                                withContext(defaultContext){
                                    getRecentNominationsInteractor.fetchDorvoRaItemsPage(lastItem?.id, 30)
                                }
                            )
                        }else{
                            Result2.Success(
                                withContext(defaultContext){
                                    getRecentWinnersInteractor.fetchDorvoRaHistoryPage(lastItem?.id, 30)
                                }
                            )
                        }
                    }catch (ex: Throwable){
                        Result2.Error(ex)
                    }){
                        is Result2.Error -> {
                            _noRecentWinners.value = false
                            // The empty flag is cleared and the failure is rethrown out of this
                            // child job.
                            throw result.exception
                        }
                        is Result2.Success -> {
                            canLoadMoreRecentWinners = result.data.hasMorePage
                            val items = mutableListOf<WinnerSurpriseBox>()
                            // On a fresh load currentItems is null, so the page result replaces
                            // the first-page list shown just before. When paging, the new page is
                            // appended to the existing entries.
                            val currentItems = if (lastItem?.id != null) _recentWinners.value else null
                            if (currentItems != null){
                                items.addAll(currentItems)
                            }
                            items.addAll(result.data.data)
                            _recentWinners.value = items
                            _noRecentWinners.value = false

                        }
                    }
                }
            }
        }
    }


    fun requestSurpriseBoxItems(){
        // Skips the call while a load is running or after the last page.
        if (surpriseBoxJob?.isActive == true || canLoadMoreSurpriseBoxes.not()) {
            return
        }
        surpriseBoxJob = launch {
            val lastItem = _surpriseBoxes.value?.lastOrNull()
            // On a fresh load the first page is shown directly. A null result leaves the list as
            // it is, and an empty result shows one placeholder box.
            if (lastItem?.id == null){
                withContext(defaultContext){
                    getSurpriseBoxesInteractor.fetchSurpriseBoxes()
                }?.let { result ->
                    _surpriseBoxes.value = if (result.data.isEmpty()){
                        // empty placeholder box
                        listOf(SurpriseBox())
                    }else{
                        result.data
                    }
                }
            }
            val result = getSurpriseBoxesInteractor.fetchSurpriseBoxesPage(lastItem?.id, 30)
            canLoadMoreSurpriseBoxes = result.hasMorePage
            val items = mutableListOf<SurpriseBox>()
            // True on every fresh load, so a first load that returns nothing still shows
            // the placeholder.
            if (lastItem?.id == null && result.data.isEmpty()){
                items.add(SurpriseBox())
            }
            // When paging, the existing boxes come before the new page. A fresh load replaces the
            // list.
            val currentItems = if (lastItem?.id != null) _surpriseBoxes.value else null
            if (currentItems != null){
                items.addAll(currentItems)
            }
            items.addAll(result.data)
            _surpriseBoxes.value = items
        }
    }

    /**
     * While a reveal is running, this call only waits for it to finish, so this item is not
     * opened. Failures go to handleUpdateError.
     */
    fun revealSurpriseBox(item: SurpriseBox) {
        launch {
            if (revealJob?.isActive != true){
                revealJob = launchCatching(
                    onFailure = { handleUpdateError(it) },
                    block = {
                        val animation =  revealSurpriseBoxInteractor.openSurpriseBox(item)
                        animationState.streaks.value = animation.toStickerStreaks()
                        val items = _surpriseBoxes.value?.toMutableList()

                        items?.removeIf(SurpriseBoxIdPredicate<SurpriseBox>(item))
                        _surpriseBoxes.value = items
                    }
                )
            } else {
                revealJob?.join()
            }
        }
    }

    /**
     * Expects the error message to be JSON with errors.base as an array and shows its first entry.
     * A null message, text that is not JSON or a missing key all fall back to the exception
     * handler with the original throwable.
     */
    private fun handleUpdateError(throwable: Throwable) {
        launch{
            try {
                val json = JSONObject(throwable.localizedMessage!!)
                val errors = json.getJSONObject("errors")
                errorMessages.value = errors.getJSONArray("base").get(0).toString().trimIndent()
            } catch (ex: Exception) {
                exceptionHandler.handleException(coroutineContext, throwable)
            }
        }
    }

    /**
     * Passing true restarts scrolling from 0. Passing false starts scrolling only if none is
     * running.
     */
    fun scrollWinners(scroll: Boolean) {
        launch {
            if (scroll){
                winnersScrollJob?.cancelAndJoin()
                winnersScrollJob = null
            }
            if (winnersScrollJob == null){
                val job = launch{
                    var scrollPosition = 0
                    // The size is read again on every step, so entries added while scrolling
                    // extend the run. With 3 entries it posts 0, 1 and 2, 1300 ms apart.
                    while (scrollPosition < _recentWinners.value?.size.orZero()){
                        _winnerScrollPosition.value = scrollPosition
                        scrollPosition++
                        delay(1300)
                    }
                }
                winnersScrollJob = job
                // The field is cleared only if it still holds this job, so a newer scroll job is
                // never dropped.
                job.invokeOnCompletion {
                    if (winnersScrollJob == job){
                        winnersScrollJob = null
                    }
                }

            }
        }
    }

}
