/*
 * Adapts the schedule repository into a surprise box source; both methods fetch a paged list and
 * map each element with toSurpriseBox, keeping the paging wrapper.
 */
package com.quaralio.lite_android.interactors.dorvora

import app.mapPagedList
import app.remote.ScheduleRepository
import app.dorvora.SurpriseBoxSource
import app.BindingAdapters.toSurpriseBox
import app.data.response.PagedList
import com.quaralio.lite_android.io.model.surprise_day.SurpriseBox
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetSurpriseBoxesInteractorImpl(
    private val dorvoRaDataSource: ScheduleRepository
) : SurpriseBoxSource {

    override suspend fun fetchSurpriseBoxesPage(cursor: Long?, page: Int): PagedList<SurpriseBox> {
        // Fetch and mapping run on Dispatchers.Default rather than on the caller's dispatcher.
        return withContext(Dispatchers.Default) {
            dorvoRaDataSource.getShiftsForDate(cursor, page).mapPagedList {
                it.toSurpriseBox()
            }
        }
    }

    override suspend fun fetchSurpriseBoxes(): PagedList<SurpriseBox>? {
        // A null history is returned as null, not as an empty page.
        return dorvoRaDataSource.getShiftHistory()?.mapPagedList {
            it.toSurpriseBox()
        }
    }
}
