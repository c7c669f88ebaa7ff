package app.dorvora

import com.quaralio.lite_android.io.model.surprise_day.SurpriseBox

import app.data.response.PagedList

interface SurpriseBoxSource {

    suspend fun fetchSurpriseBoxes(): PagedList<SurpriseBox>?

    /**
     * nextPageKey may be null. The result is a PagedList, not a Result.
     */
    suspend fun fetchSurpriseBoxesPage(
            nextPageKey: Long?,
            pageSize: Int
    ): PagedList<SurpriseBox>
}
