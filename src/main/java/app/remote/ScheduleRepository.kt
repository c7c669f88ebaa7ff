package app.remote

import app.data.response.PagedList
import app.sticker.response.StickerStreaksResponse
import d.a.a.z.e.surprise.SurpriseBoxResponse
import d.a.a.z.e.surprise.SurprisesCountResponse
import d.a.a.z.e.surprise.WinnerSurpriseBoxResponse


/**
 * Shift calls. Only getShift takes an id.
 */
interface ScheduleRepository {
    suspend fun getShift(id: Long): StickerStreaksResponse

    suspend fun getShiftTemplate(): SurprisesCountResponse

    suspend fun getShiftOptions(): PagedList<WinnerSurpriseBoxResponse>?

    /**
     * Paged calls take a nullable cursor and a required int limit.
     */
    suspend fun getShiftsForDate(cursor: Long?, limit: Int): PagedList<SurpriseBoxResponse>

    suspend fun getShiftDetails(cursor: Long?, limit: Int): PagedList<WinnerSurpriseBoxResponse>

    suspend fun getShiftRequests(): PagedList<WinnerSurpriseBoxResponse>

    /**
     * This and getShiftsForDate page SurpriseBoxResponse; the others page
     * WinnerSurpriseBoxResponse.
     */
    suspend fun getShiftHistory(): PagedList<SurpriseBoxResponse>?

    suspend fun getShiftSummary(): PagedList<WinnerSurpriseBoxResponse>

    suspend fun getShifts(): PagedList<WinnerSurpriseBoxResponse>?

    suspend fun getShiftsForWeek(cursor: Long?, limit: Int): PagedList<WinnerSurpriseBoxResponse>
}
