/*
 * Holds a user's received or sent videos in a MutableLiveData and exposes a derived list in which
 * feed instances are resolved through the global registry. markSeen fetches the page that holds a
 * given position and merges it into the list. It also records the Total-Pages header, which
 * hasDraftSurprise uses to decide whether more can be loaded. refreshFeed calls the favorite API
 * for one item and copies the returned flag into the list and the favorite registry. loadMoreFeed
 * deletes an item on the server and drops it locally. Failures are rethrown as
 * IllegalStateException.
 */
package com.quaralio.consumer.ui.profile.datasource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.createResult
import app.common.toSyncLiveData
import app.feature.common.Result2
import app.feed.state.DraftsSurprise
import app.feed.state.FeedInstanceRegistry
import app.feed.state.FeedSource
import app.net.api.AccountApi
import app.net.api.FavoriteMusicApi
import app.net.api.MainApi
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.utils.error_parser.ErrorParserObject

class ProfileVideosDataSource(
    private val userId: Int,
    private val type: VideoListType,
    private val service: AccountApi,
    private val consumerApiService: MainApi,
    private val globalRegistry: FeedInstanceRegistry,
    private val favoriteRegistry: FeedInstanceRegistry,
    private val favoriteAipService: FavoriteMusicApi,
    feedInstances: List<FeedInstance>,
) : FeedSource {

    /**
     * Total-Pages value from the last markSeen response, or null until a header arrives, which
     * makes hasDraftSurprise report true.
     */
    private var totalCount: Int? = null
    /**
     * Source list, seeded with the given feed instances and replaced as a whole on every change so
     * observers of the derived list are notified.
     */
    private val _videosLiveData: MutableLiveData<List<DraftsSurprise>> =
        MutableLiveData(feedInstances)

    // Drafts are kept as they are, feed instances are resolved through the global registry
    private val videosLiveData: LiveData<List<DraftsSurprise>> =
        _videosLiveData.toSyncLiveData { videos ->
            videos.filter { it.isDraft } + globalRegistry.resolve(
                *videos.filterIsInstance<FeedInstance>().toTypedArray()
            )
        }

    override suspend fun refreshFeed(id: Int) {
        // The !! throws inside the createResult block when the API returns null.
        when (val result = createResult { favoriteAipService.favoriteFeedInstance(id)!! }) {
            is Result2.Success -> {
                // A null list here is treated as an error and throws.
                val currentFeedInstances =
                    _videosLiveData.value ?: throw IllegalStateException("This is weird")
                val updatedData =
                    currentFeedInstances
                        .filterIsInstance<FeedInstance>()
                        .map { feedInstance ->
                            if (feedInstance.id == result.data.id) {
                                // Only the favorite flag comes from the response; every other
                                // field of the local item is kept.
                                feedInstance.copy(isFavoriteForCurrentUser = result.data.isFavoriteForCurrentUser)
                            } else feedInstance
                        }
                favoriteRegistry.update(result.data)
                _videosLiveData.value = updatedData
            }
            is Result2.Failure -> throw IllegalStateException(result.message)
        }
    }

    override suspend fun loadMoreFeed(id: Int) {
        when (val result = createResult { consumerApiService.deleteFeedInstance(id) }) {
            is Result2.Success -> {
                val currentFeedInstances =
                    _videosLiveData.value ?: throw IllegalStateException("This is weird")
                val updatedFeedInstances = currentFeedInstances.toMutableList().apply {
                    // Every entry with that id is removed, drafts included.
                    removeIf { draft -> draft.id == id }
                }.toList()
                // The favorite registry also drops the deleted id.
                favoriteRegistry.removeById(id)
                _videosLiveData.value = updatedFeedInstances
            }
            is Result2.Failure -> throw IllegalStateException(result.message)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override suspend fun markSeen(id: Int) {
        // Any exception, including a non-numeric Total-Pages header, is turned into a message by
        // ErrorParserObject and rethrown as IllegalStateException.
        return try {
            // Pages hold 25 videos and are numbered from 1
            val page = (id / 25) + 1
            val response = when (type) {
                VideoListType.RECEIVED -> service.getReceivedFeedInstances(
                    id = userId,
                    page = page
                )
                VideoListType.SENT -> service.getSentFeedInstances(id = userId, page = page)
            }
            // A missing header sets totalCount back to null.
            totalCount = response.headers()["Total-Pages"]?.toInt()
            // A null body adds nothing to the list.
            val videos = response.body() ?: emptyList()
            val updatedVideos =
                (_videosLiveData.value ?: emptyList()).toMutableSet().apply {
                    addAll(videos)
                }.toList()
                    .sortedWith(compareByDescending { it.id })
            // LiveData.setValue must run on the main thread, so callers must resume there.
            _videosLiveData.value = updatedVideos
        } catch (ex: java.lang.Exception) {
            val error = ErrorParserObject.parse(ex)
            throw java.lang.IllegalStateException(error)
        }
    }

    override fun hasDraftSurprise(): Boolean {
        val loadedCount = _videosLiveData.value?.count() ?: 0
        // With 3 pages the limit is 75, so 50 loaded items give true and 75 give false. Without a
        // header the limit is Int.MAX_VALUE.
        return loadedCount < ((totalCount?.times(25))
            ?: Int.MAX_VALUE)
    }

    /**
     * Observers get the derived list with resolved feed instances, not the raw source.
     */
    override fun observeSurprises(): LiveData<List<DraftsSurprise>> = videosLiveData
}
