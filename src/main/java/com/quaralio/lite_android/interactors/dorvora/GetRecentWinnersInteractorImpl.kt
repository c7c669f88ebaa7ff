/*
 * Adapts ScheduleRepository calls to the history source, converting each returned item to
 * WinnerSurpriseBox through mapPagedList.
 */
package com.quaralio.lite_android.interactors.dorvora

import app.data.response.PagedList
import app.mapPagedList
import app.remote.ScheduleRepository
import app.surprise.winner.WinnerSurpriseBox
import app.dorvora.DorvoRaHistorySource
import app.toWinnerSurpriseBox
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetRecentWinnersInteractorImpl(private val dorvoRaDataSource: ScheduleRepository) :
    DorvoRaHistorySource {

    override suspend fun fetchDorvoRaHistory(): PagedList<WinnerSurpriseBox>? {
        // A null repository response is passed on as null.
        return dorvoRaDataSource.getShiftOptions()?.let { response ->
            response.mapPagedList { it.toWinnerSurpriseBox() }
        }
    }

    override suspend fun clearHistoryCache() {
        // The result of getShiftRequests is not used.
        dorvoRaDataSource.getShiftRequests()
    }

    override suspend fun fetchDorvoRaHistoryPage(
        timestamp: Long?,
        userId: Int
    ): PagedList<WinnerSurpriseBox> = withContext(Dispatchers.IO) {
        val response = dorvoRaDataSource.getShiftsForWeek(timestamp, userId)
        response.mapPagedList { it.toWinnerSurpriseBox() }
    }

}
