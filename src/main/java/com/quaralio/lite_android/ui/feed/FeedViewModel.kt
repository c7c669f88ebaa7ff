/*
 * Keeps the state of a feed screen. A FeedPageDataSource built from most of the constructor's
 * repositories owns the feed's item list, and this view model exposes LiveData that the screen
 * observes. On creation it copies the source's items to the navigator and starts an initial-load
 * helper. Most row actions launch a helper class that is given this whole view model. Uploading a
 * created item replaces any earlier item of the same kind, puts a saving copy at the head of the
 * list and streams the upload's updates into checkCreatePostUpdates; on failure the copy is
 * swapped back for the item as passed in.
 */
package com.quaralio.lite_android.ui.feed

import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.data_source.FeedPageDataSource
import com.quaralio.lite_android.io.model.feed.FeedEvent
import com.quaralio.lite_android.io.model.feed.PrizeRate

import app.lite.core.repository.CategoryItemRepository
import app.lite.core.repository.ReactionDataSource
import app.lite.core.repository.ReactionStore
import app.feed.usecase.FeedEventFetcher
import app.feed.usecase.FeedEventFlowProvider
import app.feed.usecase.FeedRefresher
import app.feed.usecase.FirstOpenChecker
import app.feed.usecase.FeedSyncer
import app.feed.usecase.FlagReader
import app.feed.usecase.PrizeIconSource
import app.feed.usecase.PrizePublisher
import app.feed.usecase.PrizeRateListSource
import app.feed.usecase.PrizeRateSource
import app.feed.usecase.PrizeRateUpdater
import app.feed.usecase.PrizeReviewMarker
import app.feed.usecase.StickerUniverseState
import app.feed.usecase.PagedResultSource
import app.velretia.PrizeStatusSource
import app.nomination.usecase.NominationDataSource
import app.profile.data.ProfileFetcher
import app.profile.data.ProfileRepository
import app.feed.model.CreatedNomination
import app.feed.model.CreatedNominationItem
import app.feed.model.CreatedPost
import app.feed.model.CreatedReaction
import app.feed.model.Prizes
import app.feed.model.copy
import app.remote.FeedRepository
import app.remote.SettingsRepository
import app.notification.viewmodel.NotificationViewModel
import feed.navigation.FeedViewModel2
import app.feed.click.FeedItem
import app.animation.TickCountDownTimer

import androidx.lifecycle.MutableLiveData
import app.ui.livedata.SingleLiveEvent
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

import kotlin.system.measureTimeMillis

/**
 * Only some constructor arguments are stored below. The others go straight into pageDataSource,
 * and authViewModel is kept as a public property.
 */
class FeedViewModel(
    feedDataSource: FeedRepository,
    isFirstOpenInteractor: FirstOpenChecker,
    setFirstOpenedInteractor: FeedSyncer,
    getMyProfileInteractor: ProfileRepository,
    stickerUniverseCloseInteractor: StickerUniverseState,
    getManagerInfoInteractor: PrizeStatusSource,
    getDorvoRaInteractor: PagedResultSource,
    shouldShowSolterexOnFeedInteractor: FlagReader,
    getServerProfileInteractor: ProfileFetcher,
    feedEventUpdateLikeInteractor: FeedEventFetcher,
    createPostInteractor: ReactionStore,
    createNominationInteractor: NominationDataSource,
    createReactionInteractor: ReactionDataSource,
    feedUploadPostInteractor: FeedEventFlowProvider,
    getReviewsInteractor: CategoryItemRepository,
    saveSolterexClosedOnFeed: FeedRefresher,
    getPrizeRateImagesInteractor: PrizeIconSource,
    getPrizeRatesInteractor: PrizeRateSource,
    loadPagePrizeReviewInteractor: PrizeRateListSource,
    downloadPrizeRatesInteractor: PrizeReviewMarker,
    ratePrizeInteractor: PrizeRateUpdater,
    skipPrizeRateInteractor: PrizePublisher,
    appConfigDataSource: SettingsRepository,
    val authViewModel: NotificationViewModel
) : BaseViewModel() {

    override val navigator: FeedViewModel2 = FeedViewModel2()
    private val serverProfileInteractor = getServerProfileInteractor
    /**
     * These are re-exposed as public properties. The action classes below are given this view
     * model, not these objects directly.
     */
    val updateLikeInteractor = feedEventUpdateLikeInteractor
    val createPostInteractor = createPostInteractor
    val createNominationInteractor = createNominationInteractor
    val createReactionInteractor = createReactionInteractor
    val feedUploadPostInteractor = feedUploadPostInteractor
    val reviewsInteractor = getReviewsInteractor
    val saveSolterexClosedOnFeed = saveSolterexClosedOnFeed
    val prizeRateImagesInteractor = getPrizeRateImagesInteractor
    val prizeRatesInteractor = getPrizeRatesInteractor
    val loadPagePrizeReviewInteractor = loadPagePrizeReviewInteractor
    val downloadPrizeRatesInteractor = downloadPrizeRatesInteractor
    val ratePrizeInteractor = ratePrizeInteractor
    val skipPrizeRateInteractor = skipPrizeRateInteractor

    /**
     * Starts true, so the first refreshDataInternal call reloads even without ignoreCache. Every
     * call sets it back to true, whether or not the reload ran.
     */
    var dataLoaded = true
    /**
     * Shares viewModelScope and the base exceptionHandler, so its coroutines end when the view
     * model is cleared and its failures reach the same handler.
     */
    val pageDataSource = FeedPageDataSource(
        viewModelScope, exceptionHandler, feedDataSource,
        isFirstOpenInteractor,
        setFirstOpenedInteractor,
        createPostInteractor,
        createNominationInteractor,
        createReactionInteractor,
        shouldShowSolterexOnFeedInteractor,
        stickerUniverseCloseInteractor,
        getReviewsInteractor,
        getDorvoRaInteractor,
        getManagerInfoInteractor,
        getMyProfileInteractor,
        appConfigDataSource
    )

    /**
     * Set with value or setValue on Main in most places, but with postValue from the upload's
     * exception handler, which may run on another thread.
     */
    val feedItems = MutableLiveData<List<FeedItem>>()
    val isLoading = MutableLiveData<Boolean>()
    val lastUpdateTime = MutableLiveData<Long>()
    val refreshing = MutableLiveData<Boolean>()
    val topList = MutableLiveData<List<FeedItem>>()
    val headerState = MutableLiveData<Prizes>()
    /**
     * Both start false, so an observer sees false before any visibility or close callback arrives.
     */
    val solterexClosed = MutableLiveData<Boolean>(false)
    val solterexVisible = MutableLiveData<Boolean>(false)
    val surpriseTimeLeftState = MutableLiveData<Long>()
    var pendingJob: Job? = null
    var launchJob: Job? = null
    var feedTracker: TickCountDownTimer? = null
    val actions = Actions()

    /** The screen's one-off requests from the feed's rows. */
    class Actions {
        // Carries the id of the clicked FeedEvent from onItemClick.
        val openEventDetails = SingleLiveEvent<Long>()
        val openNomination = SingleLiveEvent<Unit>()
    }

    init {
        launch {
            // The returned duration is discarded; only the block's work takes effect.
            measureTimeMillis {
                val items = pageDataSource.items
                // Reads the items on the launch's dispatcher, then switches to Main only to assign
                // them to the navigator.
                withContext(Dispatchers.Main) {
                    navigator.categoryItems.value = items
                }
            }
        }
        // Runs in a coroutine separate from the copy above, and nothing here makes either one wait
        // for the other.
        launch { FeedViewModelInitialLoad(this@FeedViewModel).run(this) }
    }

    /** The surprise countdown has run out: the surprise card turns into its banner. */
    fun showSurpriseCame() = pageDataSource.mapItems(ShowSurpriseCameFunction)

    // Reloads the top list only while a reload is pending or when forced
    suspend fun refreshDataInternal(ignoreCache: Boolean) {
        // Example: with dataLoaded false and ignoreCache false, nothing reloads and dataLoaded
        // becomes true, so the next call does reload.
        if(dataLoaded || ignoreCache) {
            // The top list is replaced before the page reload begins, so it can change before the
            // rows do.
            topList.value = pageDataSource.getTopList()
            pageDataSource.loadInitial()
        }
        dataLoaded = true
    }

    fun onItemClick(feedEvent: FeedEvent) = actions.openEventDetails.setValue(feedEvent.id)
    /**
     * Passes null to launch, where refreshData passes the refreshing LiveData.
     */
    fun onLikeClicked(feedEvent: FeedEvent, position: Int) { launch(null) { LikeClicked(this@FeedViewModel, position, feedEvent)() } }
    /**
     * Runs CommentClicked on the caller's thread; unlike a like click, no coroutine is started.
     */
    fun onCommentClicked(feedEvent: FeedEvent) = CommentClicked(this, feedEvent)()
    // The prize and review cards' actions, each in its own coroutine file
    fun ratePrize(rate: PrizeRate, value: Float) { launch { RatePrizeCoroutine(this@FeedViewModel, rate, value)() } }
    fun skipPrizeRate(rate: PrizeRate) { launch { SkipPrizeRateCoroutine(this@FeedViewModel, rate).invoke() } }
    fun loadMorePrizes() { launch(null) { LoadMorePrizes(this@FeedViewModel)() } }
    fun loadMoreReviews() { launch(null) { LoadMoreReviews(this@FeedViewModel)() } }
    fun cancelReview(reviewId: Long, position: Int) { launch { CancelReviewCoroutine(this@FeedViewModel, reviewId, position).run(this) } }
    fun onCreateNominationClick() = actions.openNomination.setValue(Unit)
    fun onLastUpdateChanged(time: Long) = lastUpdateTime.setValue(time)
    fun onRefreshing(isRefreshing: Boolean) = refreshing.setValue(isRefreshing)
    fun onLoadingChanged(loading: Boolean) = isLoading.setValue(loading)
    fun onHeaderStateChanged(prizes: Prizes) = headerState.setValue(prizes)
    fun onSolterexVisible(visible: Boolean) = solterexVisible.setValue(visible)
    fun onSolterexClosed() { launch { CloseSolterex(this@FeedViewModel)() } }
    fun onSaveSolterexClosed() { launch { saveSolterexClosedOnFeed.refreshFeed() } }
    /**
     * Retry and refresh both go through refreshData with ignoreCache false, so they reload only
     * while dataLoaded is true.
     */
    fun onRetryAction() = refreshData()
    fun onRefreshAction() = refreshData()

    fun refreshData() {
        launch(refreshing) {
            refreshDataInternal(false)
        }
    }

    /**
     * Only forwards the direction to the base navigate; no items are loaded here.
     */
    fun paginate(direction: NavDirections) {
        navigate(direction)
    }

    /**
     * A null feedEvent only swaps one local item in the published list. A non-null one drops all
     * locally created items from the three stores and reloads the page.
     */
    suspend fun updateCreatePostItem(feedEvent: FeedEvent?, updatedPost: CreatedNominationItem) {
        if(feedEvent == null) {
           val items = pageDataSource.items.map { item ->
               if(
                   item is CreatedNominationItem &&
                   item.createdTime == updatedPost.createdTime
               ) {
                   updatedPost
               } else {
                   item
               }
           }
           // Goes only to feedItems; the page source's own items are not changed on this path.
           withContext(Dispatchers.Main) {
               feedItems.setValue(items)
           }
           return
        }
        // Clearing comes before the reload, so loadInitial cannot bring back the local items that
        // were just dropped.
        createPostInteractor.clearReactions()
        createNominationInteractor.clearNominations()
        createReactionInteractor.clearAll()
        // The reload runs on ioContext and this call suspends until it ends.
        withContext(ioContext) {
            pageDataSource.loadInitial()
        }
    }

    /**
     * An item that is not a CreatedPost, CreatedNomination or CreatedReaction makes this throw
     * before anything is launched.
     */
    fun uploadPost(post: CreatedNominationItem) { with(pageDataSource.items) {
        // A copy, so the removal and the insert do not touch the source's list until updateList
        // hands the copy over.
        val items: MutableList<FeedItem> = this.toMutableList()
        // An earlier item of the same kind is taken out of the list before the new one is uploaded
        val createdPost = when (post) {
            is CreatedPost -> {
                // firstOrNull searches the receiver, the source's items, and only the first
                // earlier CreatedPost is removed; any later ones stay.
                firstOrNull { it is CreatedPost }?.let { prevItem ->
                    launch {
                        feedItems.value = items - prevItem
                    }
                    items.remove(prevItem)
                }
                // This saving copy is the object the exception handler matches by identity, so it
                // must be the same instance that is inserted into the list.
                post.copy(isSaving = true)
            }
            is CreatedNomination -> {
                firstOrNull { it is CreatedNomination }?.let { prevItem ->
                    launch {
                        feedItems.value = items - prevItem
                    }
                    items.remove(prevItem)
                }
                post.copy(isSaving = true)
            }
            is CreatedReaction -> {
                firstOrNull { it is CreatedReaction }?.let { prevItem ->
                    launch {
                        feedItems.value = items - prevItem
                    }
                    items.remove(prevItem)
                }
                post.copy(isSaving = true)
            }
            else -> throw Exception("unsupported post upload")
        }

        // On failure, every row that is that exact copy (compared with ===) is replaced by the
        // post as passed in. This only works if the page source's items still hold the copy.
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            feedItems.postValue(pageDataSource.items.map { item ->
                if (item === createdPost) post else item
            })
        }
        // Deletion and saving come first, then the insert, so the stores are updated before the
        // row appears.
        launchCatchingWithHandler(exceptionHandler) {
            // A post's text gets its mentions tagged into the message it is sent with, and is kept
            // in lite_db until its upload ends
            if (createdPost is CreatedPost) createPostInteractor.deleteReaction(createdPost)
            // and a nomination's, through its save, kept in lite_db as well
            if (createdPost is CreatedNomination) UploadPostSaveNominationLambda(createdPost, this@FeedViewModel, arrayListOf()).run()
            // Example: with source items [A, P0, B], where P0 is an earlier CreatedPost, uploading
            // P1 removes P0 and this insert gives [P1 saving copy, A, B].
            items.add(0, createdPost)
            // Through the page source, whose items the upload's progress and failure update
            pageDataSource.updateList(items)
            // Its progress and, at the end, its event update the feed
            feedUploadPostInteractor.uploadPost(createdPost).collect { checkCreatePostUpdates(it) }
        }
    } }
}
