/*
 * Keeps the user's favorite feed instances in LiveData and publishes them resolved through the
 * registry. markSeen loads the favorites page covering a position, once per page, and merges it
 * into the list. refreshFeed applies the favorite state returned by the favorites API to one item.
 * loadMoreFeed deletes an item through the main API and drops it from the registry and the list.
 * Failed calls are rethrown as IllegalStateException.
 */
package com.quaralio.consumer.ui.profile.datasource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.feed.state.DraftsSurprise
import app.common.createResult
import app.feed.state.FeedInstanceRegistry
import app.feed.state.FeedSource
import app.net.api.FavoriteMusicApi
import app.net.api.MainApi
import app.prefs2.SurprisePreferences
import app.feature.common.Result2
import app.common.runOnMain
import app.common.toSyncLiveData
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.utils.error_parser.ErrorParserObject

class FavoriteVideosDataSource(
    private val favoriteApiService: FavoriteMusicApi,
    private val preferenceProvider: SurprisePreferences,
    private val registry: FeedInstanceRegistry,
    private val consumerApiService: MainApi,
    feedInstances: List<FeedInstance>
) : FeedSource {

    override suspend fun refreshFeed(id: Int) {
        val response = createResult {
            favoriteApiService.favoriteFeedInstance(id)!!
        }
        when (response) {
            is Result2.Success -> {
                val feedInstances =
                    (_videosLiveData.value ?: error("This is weird")).map {
                        // Only items with the returned id get the new favorite flag; the others
                        // keep their instances.
                        if (it.id == response.data.id) {
                            it.copy(isFavoriteForCurrentUser = response.data.isFavoriteForCurrentUser)
                        } else it
                    }
                registry.update(response.data)
                _videosLiveData.value = feedInstances
            }
            is Result2.Failure -> {
                error(response.message)
            }
        }
    }

    override suspend fun loadMoreFeed(id: Int) {
        val response = createResult {
            consumerApiService.deleteFeedInstance(id)
        }
        when (response) {
            is Result2.Success -> {
                val feedInstances =
                    _videosLiveData.value?.toMutableList() ?: error("This is weird")
                // Removes every entry with this id; if none match, the list is republished
                // unchanged.
                feedInstances.removeIf { it.id == id }
                val result = feedInstances.toList()
                registry.removeById(id)
                _videosLiveData.value = result
            }
            is Result2.Failure -> {
                error(response.message)
            }
        }
    }

    /**
     * Seeded from the constructor list, so the data source has content before any page is fetched.
     */
    private val _videosLiveData =
        MutableLiveData(feedInstances)

    private val videosLiveData: LiveData<List<DraftsSurprise>> = _videosLiveData.toSyncLiveData {
        registry.resolve(*it.toTypedArray())
    }

    private var totalPages: Int? = null
    override fun observeSurprises() = videosLiveData

    /**
     * Until a Total-Pages header is read, the limit is Int.MAX_VALUE, so this returns true; with 3
     * pages the limit is 75, so 60 items gives true.
     */
    override fun hasDraftSurprise() =
        (_videosLiveData.value?.size ?: 0) < (totalPages?.times(25) ?: Int.MAX_VALUE)

    private val requestedPages = mutableSetOf<Int>()
    override suspend fun markSeen(page: Int) = runOnMain {
        // Pages hold 25 items each and are numbered from 1
        val number = (page / 25) + 1
        if (requestedPages.contains(number)) return@runOnMain
        // The page is recorded before the request, so later calls for it return early even if this
        // request throws.
        requestedPages.add(number)
        try {
            val result = favoriteApiService.getFavoriteFeedInstances(
                preferenceProvider.getUserId(),
                number
            )
            // A missing header leaves totalPages null; a non-numeric value throws and is rethrown
            // below.
            totalPages = result.headers()["Total-Pages"]?.toInt()
            val videos = result.body() ?: listOf()
            val audios = _videosLiveData.value ?: listOf()
            // Merging through a set drops entries that are already present. The existing order is
            // kept and new items follow in response order.
            val set: MutableSet<FeedInstance> = audios.toMutableSet()
            set.addAll(videos)
            _videosLiveData.value = set.toList()
        } catch (exception: Exception) {
            error(ErrorParserObject.parse(exception))
        }
    }
}
