/*
 * Assembles the feed for a list data source from several repositories: a first page, later pages
 * of remote events, and a separate top section. fetchInitialPage runs four loads in parallel and
 * joins them into one list. fetchPageAfter fetches all events again and drops those already shown
 * past the batch size. getTopList shows either a surprise item or a first-open greeting, then adds
 * the fixed items. The init block starts two coroutines on the scope: one strips retry items when
 * the sticker universe closes, and one loads pageOffset from settings.
 */
package com.quaralio.lite_android.data_source

import app.lite.core.repository.CategoryItemRepository
import app.lite.core.repository.ReactionDataSource
import app.lite.core.repository.ReactionStore
import app.feed.usecase.FeedSyncer
import app.feed.usecase.FirstOpenChecker
import app.feed.usecase.FlagReader
import app.feed.usecase.PagedResultSource
import app.feed.usecase.StickerUniverseState
import app.velretia.PrizeStatusSource
import app.nomination.usecase.NominationDataSource
import app.profile.data.ProfileRepository
import app.remote.FeedRepository
import app.remote.SettingsRepository
import app.BindingAdapters.toEpochSeconds
import app.feed.click.EmptyFeedItem
import app.feed.click.FeedItem
import app.feed.click.HeaderFeedItem
import app.feed.click.MoreFeedItem
import app.feed.click.RetryFeedItem
import app.feed.click.SurpriseBannerItem
import app.feed.click.SurpriseCardItem
import app.feed.click.SurpriseListItem
import app.feed.click.TitledFeedItem
import com.quaralio.lite_android.io.model.feed.FeedEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedPageDataSource(
    private val scope: CoroutineScope,
    errorHandler: CoroutineExceptionHandler,
    private val feedDataSource: FeedRepository,
    private val isFirstOpenInteractor: FirstOpenChecker,
    private val setFirstOpenedInteractor: FeedSyncer,
    private val createPostInteractor: ReactionStore,
    private val createNominationInteractor: NominationDataSource,
    private val createReactionInteractor: ReactionDataSource,
    private val shouldShowSolterexOnFeedInteractor: FlagReader,
    private val stickerUniverseCloseInteractor: StickerUniverseState,
    private val getReviewsInteractor: CategoryItemRepository,
    private val getDorvoRaInteractor: PagedResultSource,
    private val getManagerInfoInteractor: PrizeStatusSource,
    private val getMyProfileInteractor: ProfileRepository,
    private val appConfigDataSource: SettingsRepository
) : BasePageDataSource<FeedItem>(
    scope = scope,
    errorHandler = errorHandler,
    initialItems = listOf(),
) {

    /**
     * Called on the Main dispatcher with the milliseconds left until the timestamp from
     * getDorvoRaInteractor, and only when that value is positive; while null, nobody is told.
     */
    var dorvoRaCallback: ((Long) -> Unit)? = null

    /**
     * How many trailing items may trigger another load. It stays 10 until initPageOffset sets it.
     * Example: with 30 items and offset 10, a FeedEvent at index 20 or later allows loading.
     */
    var pageOffset = 10
        private set

    val canLoadMore = true

    init {
        // The collector starts only if the universe is still open when this object is built.
        if (!stickerUniverseCloseInteractor.isClosed()) {
            scope.launch {
                stickerUniverseCloseInteractor.closedFlow().collect {
                    if (it) {
                        updateList(
                            mutableListOf<FeedItem>().apply {
                                addAll(items)
                                // Matches by equals against a new RetryFeedItem instance. The
                                // other items keep their order and go back through updateList.
                                removeIf { item -> item == RetryFeedItem() }
                            }
                        )
                    }
                }
            }
        }

        // Runs without being awaited, so canLoadAfter uses the default until the settings arrive.
        scope.launch {
            initPageOffset()
        }
    }

    /**
     * Set by the first getTopList call and never reset, so later calls reuse that answer even
     * after syncFeed.
     */
    private var cachedIsFirstOpen: Boolean? = null

    override suspend fun fetchPageAfter(offset: Long?): List<FeedItem> {
        var attempts = 0
        var filteredRemoteItems: List<FeedItem>
        // Fetch once more if the first attempt brought nothing new
        do {
            val feedList = feedDataSource.getAllEvents().associateBy { event -> event.id }
            val config = appConfigDataSource.fetchSettings(false)
            // Only FeedEvents past the first feedBatchSize are counted as already shown. Example:
            // with 25 events shown and a batch size of 10, the last 15 ids are excluded and the
            // first 10 can come back.
            val filteredList =
                items.filterIsInstance<FeedEvent>().drop(config.feedBatchSize)
            val idsToRemove = filteredList.map { event -> event.id }.toSet()
            // Subtracting the id set removes events by key from the map built above.
            filteredRemoteItems = (feedList - idsToRemove).values.toList()
            attempts++
        } while (attempts < 2 && filteredRemoteItems.isEmpty())
        return filteredRemoteItems
    }

    // A reload of the first page replaces the feed.
    override fun shouldReplaceOnInitial() = true

    override fun canLoadAfter(item: FeedItem, index: Int): Boolean {
        // Items that are not FeedEvent never allow loading, whatever their position.
        return item is FeedEvent && index >= items.size - pageOffset
    }

    /**
     * If loading events fails, the error is printed and the page is built without events. A
     * failure in the other three loads propagates and cancels the rest. The order is posts,
     * nominations, reactions, then events.
     */
    override suspend fun fetchInitialPage() = coroutineScope {
        val feedEvents = async {
            try {
                return@async feedDataSource.getAllEvents()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@async null
        }

        val createsPosts = async {
            return@async createPostInteractor.getReactions()
        }

        val createdNominations = async {
            return@async createNominationInteractor.getNominationTeamMembers()
        }

        val createdReactions = async {
            return@async createReactionInteractor.getAllItems()
        }
        val events = feedEvents.await()
        return@coroutineScope mutableListOf<FeedItem>().apply {
            addAll(createsPosts.await())
            addAll(createdNominations.await())
            addAll(createdReactions.await())
            events?.let { addAll(it) }
        }
    }

    override val pagingEnabled = false

    suspend fun getTopList(): List<FeedItem> = coroutineScope {
        val isFirstOpen =
            cachedIsFirstOpen ?: isFirstOpenInteractor.isFirstOpen().apply { cachedIsFirstOpen = this }
        val surpriseCall = async {
            try {
                return@async coroutineScope<FeedItem> {
                    val maybeUnreadCall = async {
                        return@async feedDataSource.getUnreadCount()
                    }
                    val surpriseTimestamp = async {
                        // Turns the timestamp into milliseconds and subtracts the current time. A
                        // timestamp 60 seconds ahead gives about 60000.
                        return@async getDorvoRaInteractor.loadSecondaryPage().run {
                            (toEpochSeconds(dorvoRaTimestamp) * 1_000) - System.currentTimeMillis()
                        }
                    }
                    val (maybeUnreadSurprises, millis) = maybeUnreadCall.await() to
                            surpriseTimestamp.await()
                    // Zero or less means the time has passed, so a banner is returned and the
                    // callback is not called.
                    if (millis <= 0) {
                        return@coroutineScope SurpriseBannerItem(maybeUnreadSurprises)
                    }

                    withContext(Dispatchers.Main) {
                        dorvoRaCallback?.invoke(millis)
                    }

                    return@coroutineScope SurpriseCardItem(maybeUnreadSurprises)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@async null
        }

        val retryOrClose = async {
            return@async !stickerUniverseCloseInteractor.isClosed()
        }

        val shouldDisplaySolterex = async {
            return@async shouldShowSolterexOnFeedInteractor.readFlag()
        }
        val list = buildList<FeedItem> {
            // A repeat open gets only the optional surprise item. A first open gets a greeting, an
            // unread list and a syncFeed call instead.
            if (!isFirstOpen) {
                surpriseCall.await()?.let { add(it) }
            } else {
                val myProfile = getMyProfileInteractor.fetchProfile()
                val managerInfo = try {
                    getManagerInfoInteractor.fetchPrizeStatus(myProfile.teamId)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                add(
                    TitledFeedItem(
                        myProfile.name,
                        managerInfo?.fullName
                    )
                )
                val unseenSurprises = feedDataSource.getUnreadCount()
                add(SurpriseListItem(unseenSurprises))
                setFirstOpenedInteractor.syncFeed()
            }
            // The retry item appears only while the sticker universe is not closed; the init
            // collector removes it later.
            if (retryOrClose.await()) {
                add(RetryFeedItem())
            }
            // Header and more items are always added, after the top items, in this order.
            add(HeaderFeedItem.INSTANCE)
            add(MoreFeedItem())
            if (shouldDisplaySolterex.await()) {
                add(EmptyFeedItem.INSTANCE)
            }
        }

        return@coroutineScope list
    }

    private suspend fun initPageOffset() {
        // Reuses the same settings call as fetchPageAfter, with false passed, and keeps only
        // feedOffset.
        appConfigDataSource.fetchSettings(false)
            .run { pageOffset = feedOffset }
    }
}
