/*
 * Holds the paging and query state for sticker results and publishes the accumulated list through
 * LiveData. Callers set query and currentPage, then call loadGifs. It fetches one page of 25 from
 * the search endpoint, or from trending when the query is blank, and runs the request through
 * withIo. A failed request yields an empty page rather than an error.
 */
package com.quaralio.lite_android.ui.video.preview.stickers

import androidx.lifecycle.MutableLiveData
import app.network.api.StickerApi
import app.animation.Result2 as RequestResult
import app.orZero
import app.prefs.AppPreferences
import app.preview.stickers.GiphyListItem
import app.lite.core.runCatchingRequest
import app.lite.core.toListItems
import app.common.runOnIo as withIo

class GiphyDataSource(
  private val service: StickerApi,
  private val preferencesProvider: AppPreferences,
) {
  val firstPage = 1
  val maxPages = 4
  private val pageSize = 25
  var currentPage = 0
  private val sessionId = preferencesProvider.environment?.userId.orZero()

  var query = ""
  val items = MutableLiveData<List<GiphyListItem>>()

  suspend fun loadGifs() {
    val results = if (query.isNullOrBlank()) {
      getTrendingStickers()
    } else {
      searchStickers()
    }
    // Prepare
    val fromIndex = if (currentPage == firstPage) {
      emptyList()
    } else {
      items.value.orEmpty()
    }
    // Append
    fromIndex.toMutableList().run {
      addAll(results)
      items.value = this
    }
  }

  private suspend fun getTrendingStickers(): List<GiphyListItem> = withIo {
    // The page number becomes an item offset: page 1 gives offset 0, and page 3 gives 50.
    val currentIndex = (currentPage - 1) * pageSize
    when (val result = runCatchingRequest {
      service.getTrendingStickers(
        "YOUR_GIPHY_API_KEY", "g", pageSize, currentIndex, sessionId
      )
    }) {
      is RequestResult.Success -> result.data.toListItems()
      else -> emptyList()
    }
  }

  private suspend fun searchStickers(): List<GiphyListItem> = withIo {
    val currentIndex = (currentPage - 1) * pageSize
    when (val result = runCatchingRequest {
      service.searchStickers(
        "YOUR_GIPHY_API_KEY", "en", "g", pageSize, currentIndex, query, sessionId
      )
    }) {
      is RequestResult.Success -> result.data.toListItems()
      else -> emptyList()
    }
  }
}
