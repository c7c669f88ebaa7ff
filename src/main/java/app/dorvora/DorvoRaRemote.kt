package app.dorvora

import app.data.response.PagedList
import app.surprise.winner.WinnerSurpriseBox

interface DorvoRaRemote {

    suspend fun fetchDorvoRaItems(): PagedList<WinnerSurpriseBox>?

    /**
     * nextPageKey may be null. pageSize sets how many boxes are requested per page.
     */
    suspend fun fetchDorvoRaItemsPage(nextPageKey: Long?, pageSize: Int): PagedList<WinnerSurpriseBox>

    /**
     * Suspends until the item cache is cleared and completes with Unit.
     */
    suspend fun clearItemCache()
}
