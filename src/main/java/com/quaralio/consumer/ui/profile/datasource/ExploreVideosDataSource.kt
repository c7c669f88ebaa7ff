/*
 * Supplies a paged list of explore videos for one hashtag or sound, keeping raw FeedInstance items
 * in videosLiveData and exposing them to observers as DraftsSurprise values resolved through the
 * global registry. markSeen turns a scroll position into a page number, fetches each page at most
 * once and merges the results into the list. hasDraftSurprise compares the loaded count with the
 * Total-Pages header. loadMoreFeed and refreshFeed delete or favorite one video on the server,
 * then patch the local list and the favorite registry.
 */
package com.quaralio.consumer.ui.profile.datasource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.createResult
import app.feed.state.DraftsSurprise
import app.feed.state.FeedInstanceRegistry
import app.feed.state.FeedSource
import app.feature.common.Result2 as Result
import app.net.api.FavoriteMusicApi
import app.net.api.FeedInstanceSearchApi
import app.net.api.MainApi
import app.common.runOnMain
import app.common.toSyncLiveData
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.ui.explore.models.ExploreItem
import com.quaralio.consumer.utils.error_parser.ErrorParserObject

class ExploreVideosDataSource(
    private val exploreItem: ExploreItem,
    private val exploreApiService: FeedInstanceSearchApi,
    private val globalRegistry: FeedInstanceRegistry,
    private val favoriteRegistry: FeedInstanceRegistry,
    private val consumerApiService: MainApi,
    private val favoriteApiService: FavoriteMusicApi,
    feedInstances: List<FeedInstance>
) : FeedSource {

    /**
     * Stays null until a page response arrives, and hasDraftSurprise treats null as no known
     * limit.
     */
    private var totalPages: Int? = null
    private val videosLiveData = MutableLiveData(feedInstances)

    private val mappedVideos: LiveData<List<DraftsSurprise>> = videosLiveData.toSyncLiveData { list ->
        globalRegistry.resolve(*list.toTypedArray())
    }

    /**
     * A page is added here before its request runs, so it stays marked even if that request
     * throws.
     */
    private val requestedPages: MutableSet<Int> = mutableSetOf()

    override fun observeSurprises(): LiveData<List<DraftsSurprise>> {
        return mappedVideos
    }

    override suspend fun markSeen(page: Int) {
        runOnMain {

            // Pages hold 25 items and are numbered from 1
            fun Int.page() = (this / 25) + 1

            // For example, position 24 maps to page 1 and position 25 maps to page 2.
            val nextPage = page.page()

            if (requestedPages.contains(nextPage)) {
                return@runOnMain
            }

            requestedPages.add(nextPage)

            try {
                // Missing hashtag or sound values are sent as empty strings, and "#" is removed
                // from the hashtag.
                val result = exploreApiService.searchFeedInstances(
                    hashtag = exploreItem.hashtagItem?.hashtag?.replace("#", "") ?: "",
                    sound = exploreItem.songItem?.id ?: "",
                    page = nextPage
                )
                totalPages = result.headers()["Total-Pages"]?.toInt()
                val videos = result.body() ?: listOf()
                // Merging through a set drops items equal to ones already loaded and keeps the
                // first-seen order.
                videosLiveData.value = (videosLiveData.value ?: listOf()).toMutableSet().also {
                    it.addAll(videos)
                }.toList()
            } catch (exception: Exception) {
                throw IllegalStateException(ErrorParserObject.parse(exception))
            }
        }
    }

    override fun hasDraftSurprise(): Boolean {
        // For example, with 3 total pages, more items remain while fewer than 75 are loaded.
        return (videosLiveData.value?.size
            ?: 0) < (totalPages?.times(25) ?: Int.MAX_VALUE)
    }

    override suspend fun loadMoreFeed(feedId: Int) {
        // On success, every local entry with this id is removed, and the id is dropped from the
        // favorite registry.
        val result = createResult { consumerApiService.deleteFeedInstance(feedId) }
        when (result) {
            is Result.Success -> {
                val existingList = videosLiveData.value ?: throw IllegalStateException("This is weird")
                val feedList = existingList.toMutableList().also {
                    it.removeIf { it.id == feedId }
                }.toList()
                favoriteRegistry.removeById(feedId)
                videosLiveData.value = feedList
            }
            is Result.Failure -> throw IllegalStateException(result.message)
        }
    }

    override suspend fun refreshFeed(feedId: Int) {
        // Only the favorite flag from the response is copied onto the matching local item, while
        // the registry receives the whole response.
        val result = createResult { favoriteApiService.favoriteFeedInstance(feedId)!! }
        when (result) {
            is Result.Success -> {
                val existingList = videosLiveData.value ?: throw IllegalStateException("This is weird")
                val newList = existingList.map { feedInstance ->
                    if (feedInstance.id == result.data.id) {
                        feedInstance.copy(
                            isFavoriteForCurrentUser = result.data.isFavoriteForCurrentUser
                        )
                    } else feedInstance
                }
                favoriteRegistry.update(result.data)
                videosLiveData.value = newList
            }
            is Result.Failure -> throw IllegalStateException(result.message)
        }
    }
}
