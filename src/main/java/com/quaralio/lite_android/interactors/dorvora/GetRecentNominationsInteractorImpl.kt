/*
 * Adapts ScheduleRepository calls to the DorvoRaRemote interface. Each WinnerSurpriseBoxResponse
 * page is mapped to WinnerSurpriseBox through mapPagedList, and paging arguments pass through
 * unchanged.
 */
package com.quaralio.lite_android.interactors.dorvora

import app.mapPagedList
import app.toWinnerSurpriseBox
import app.dorvora.DorvoRaRemote
import app.remote.ScheduleRepository
import app.surprise.winner.WinnerSurpriseBox
import app.data.response.PagedList
import d.a.a.z.e.surprise.WinnerSurpriseBoxResponse

class GetRecentNominationsInteractorImpl(
    private val dorvoRaDataSource: ScheduleRepository
) : DorvoRaRemote {

    override suspend fun fetchDorvoRaItems(): PagedList<WinnerSurpriseBox>? {
        val result: PagedList<WinnerSurpriseBoxResponse>? =
            dorvoRaDataSource.getShifts()
        // A null result from getShifts is returned as null rather than mapped.
        return result?.mapPagedList {
            it.toWinnerSurpriseBox()
        }
    }

    override suspend fun fetchDorvoRaItemsPage(
        page: Long?,
        count: Int
    ): PagedList<WinnerSurpriseBox> {
        // This result is typed non-null, so no null check is needed. A null page is forwarded to
        // getShiftDetails as given.
        val result: PagedList<WinnerSurpriseBoxResponse> =
            dorvoRaDataSource.getShiftDetails(page, count)

        return result.mapPagedList {
            it.toWinnerSurpriseBox()
        }
    }

    override suspend fun clearItemCache() {
        // This only calls getShiftSummary and discards whatever it returns.
        dorvoRaDataSource.getShiftSummary()
    }
}
