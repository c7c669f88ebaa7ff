/*
 * Fetches pages of stickers from StickerApi and publishes the accumulated list through items. A
 * blank query loads trending stickers, and any other query runs a search with it. Callers set
 * query and page before calling loadGifs, as SearchGiphy and FetchGiphyList do. The page decides
 * both the request offset and whether the results replace or extend the list.
 */
package com.quaralio.consumer.ui.video.preview.stickers

import androidx.lifecycle.MutableLiveData
import app.giphy.model.GiphyListItem
import app.feature.common.Result2
import app.common.createResult
import app.net.api.StickerApi
import app.prefs2.SurprisePreferences
import app.common.runOnMain
import app.common.toGiphyListItems

class GiphyDataSource(
        private val service: StickerApi,
        preferenceProvider: SurprisePreferences
) {

    var page = 0
    val firstPage = 1
    val maxPages = 4
    private val pageSize = 25
    private val rating = preferenceProvider.getUserId()

    var query: String = ""

    val items = MutableLiveData<List<GiphyListItem>>()

    suspend fun loadGifs() {

        // Whitespace-only queries count as blank and fall back to trending.
        val result = if (query.isBlank()) {
            runOnMain {
                // Any non-Success result becomes an empty list, so a failed first page clears the
                // list and a failed later page leaves it unchanged.
                when (val result = createResult {
                    // The offset skips earlier pages: page 3 gives (3 - 1) * 25 = 50.
                    service.getTrendingStickers(
                            "YOUR_GIPHY_API_KEY",
                            "g",
                            pageSize,
                            (page - 1) * pageSize,
                            rating
                    )
                }) {
                    is Result2.Success -> {
                        result.data.toGiphyListItems()
                    }
                    else -> emptyList()
                }
            }

        } else {

            runOnMain {
                when (val result = createResult {
                    service.searchStickers(
                            "YOUR_GIPHY_API_KEY",
                            "en",
                            "g",
                            pageSize,
                            (page - 1) * pageSize,
                            query,
                            rating
                    )
                }) {
                    is Result2.Success -> {
                        result.data.toGiphyListItems()
                    }
                    else -> emptyList()
                }
            }

        }

        // The first page replaces the current list, later pages are appended to it
        val baseList = if (page == firstPage) emptyList() else items.value ?: emptyList()
        items.value = baseList.toMutableList().apply {
            addAll(result)
        }
    }

}
