package app.dorvora

import app.data.response.PagedList
import app.surprise.winner.WinnerSurpriseBox

interface DorvoRaHistorySource {

    suspend fun fetchDorvoRaHistory(): PagedList<WinnerSurpriseBox>?

    /**
     * Takes a nullable page key and a page size. The paged list is returned directly rather than
     * wrapped.
     */
    suspend fun fetchDorvoRaHistoryPage(nextPageKey: Long?, pageSize: Int): PagedList<WinnerSurpriseBox>

    /**
     * Completes with Unit once the history cache is cleared.
     */
    suspend fun clearHistoryCache()
}
