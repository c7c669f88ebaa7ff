package app.remote;

import app.data.response.PagedList;
import app.sticker.response.StickerStreaksResponse;
import d.a.a.z.e.surprise.SurpriseBoxResponse;
import d.a.a.z.e.surprise.SurprisesCountResponse;
import d.a.a.z.e.surprise.WinnerSurpriseBoxResponse;

import s1.p.c;

/**
 * Shift calls. Only getShift takes an id.
 */
public interface ScheduleRepository {
    Object getShift(long id, c<? super StickerStreaksResponse> continuation);

    Object getShiftTemplate(c<? super SurprisesCountResponse> continuation);

    Object getShiftOptions(c<? super PagedList<WinnerSurpriseBoxResponse>> continuation);

    /**
     * Paged calls take a nullable cursor and a required int limit.
     */
    Object getShiftsForDate(Long cursor, int limit, c<? super PagedList<SurpriseBoxResponse>> continuation);

    Object getShiftDetails(Long cursor, int limit, c<? super PagedList<WinnerSurpriseBoxResponse>> continuation);

    Object getShiftRequests(c<? super PagedList<WinnerSurpriseBoxResponse>> continuation);

    /**
     * This and getShiftsForDate page SurpriseBoxResponse; the others page
     * WinnerSurpriseBoxResponse.
     */
    Object getShiftHistory(c<? super PagedList<SurpriseBoxResponse>> continuation);

    Object getShiftSummary(c<? super PagedList<WinnerSurpriseBoxResponse>> continuation);

    Object getShifts(c<? super PagedList<WinnerSurpriseBoxResponse>> continuation);

    Object getShiftsForWeek(Long cursor, int limit, c<? super PagedList<WinnerSurpriseBoxResponse>> continuation);
}
