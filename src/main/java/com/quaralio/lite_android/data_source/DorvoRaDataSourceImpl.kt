/*
 * Wraps the surprise-box API so that the first page of each of three paged lists is saved as JSON
 * in preferences and can later be read back without a network call. Each fetching method
 * (getShiftsForDate, getShiftsForWeek, getShiftDetails) writes its own key when called with a null
 * cursor. Each reading method (getShiftHistory, getShiftOptions, getShifts) parses the matching
 * key. A reader therefore returns null until its writer has fetched a first page at least once.
 * getShiftSummary and getShiftRequests are fixed first-page fetches, so they also refresh the
 * cache.
 */
package com.quaralio.lite_android.data_source

import app.data.response.PagedList
import app.sticker.response.StickerStreaksResponse
import d.a.a.z.e.surprise.SurpriseBoxResponse
import d.a.a.z.e.surprise.SurprisesCountResponse
import d.a.a.z.e.surprise.WinnerSurpriseBoxResponse
import app.network.api.SurpriseBoxApi
import app.prefs.AppPreferences
import app.remote.ScheduleRepository
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

class DorvoRaDataSourceImpl(
    private val dorvoRaApi: SurpriseBoxApi,
    private val preferencesProvider: AppPreferences,
    private val gson: Gson
) : ScheduleRepository {
    override suspend fun getShift(id: Long): StickerStreaksResponse {
        return dorvoRaApi.revealSurpriseBox(id)
    }

    override suspend fun getShiftTemplate(): SurprisesCountResponse =
        dorvoRaApi.getSurpriseBoxAmount()

    /**
     * Reads the first page that getShiftDetails stored under the nominations key. Returns null
     * when nothing is stored or the value is blank.
     */
    override suspend fun getShifts(): PagedList<WinnerSurpriseBoxResponse>? {
        val surpriseBoxJson =
            preferencesProvider.getString("preferences_key_recent_nominations_cache")
        return try {
            if (!surpriseBoxJson.isNullOrBlank()) {
                gson.fromJson<PagedList<WinnerSurpriseBoxResponse>>(
                    surpriseBoxJson,
                    RecentNominationsTypeToken().type
                )
            } else {
                null
            }
        } catch (e: Exception) {
            // Unparseable JSON is treated like an empty cache and gives null. Any other exception,
            // for example one from the preferences read, reaches the caller.
            when (e) {
                is JsonSyntaxException, is JsonParseException -> {
                    null
                }
                else -> {
                    throw e
                }
            }
        }
    }

    /**
     * Reads the first page that getShiftsForDate stored under the surprise-boxes key.
     */
    override suspend fun getShiftHistory(): PagedList<SurpriseBoxResponse>? {
        val surpriseBoxesJson =
            preferencesProvider.getString("preferences_key_surprise_boxes_cache")
        return try {
            if (!surpriseBoxesJson.isNullOrBlank()) {
                gson.fromJson<PagedList<SurpriseBoxResponse>>(
                    surpriseBoxesJson,
                    SurpriseBoxesTypeToken().type
                )
            } else {
                null
            }
        } catch (e: Exception) {
            when (e) {
                is JsonSyntaxException, is JsonParseException -> {
                    null
                }
                else -> {
                    throw e
                }
            }
        }
    }

    /**
     * Reads the cache written by getShiftsForWeek. The key starts with "preference_key" rather
     * than "preferences_key", and it must stay identical to the key used there or this always
     * returns null.
     */
    override suspend fun getShiftOptions(): PagedList<WinnerSurpriseBoxResponse>? {
        val recentWinnersJson =
            preferencesProvider.getString("preference_key_recent_winners_cache")
        return try {
            if (!recentWinnersJson.isNullOrBlank()) {
                gson.fromJson<PagedList<WinnerSurpriseBoxResponse>>(
                    recentWinnersJson,
                    RecentWinnersTypeToken().type
                )
            } else {
                null
            }
        } catch (e: Exception) {
            when (e) {
                is JsonSyntaxException, is JsonParseException -> {
                    null
                }
                else -> {
                    throw e
                }
            }
        }
    }

    override suspend fun getShiftsForDate(
        cursor: Long?,
        pageSize: Int,
    ): PagedList<SurpriseBoxResponse> {
        // Paging only moves forward: the cursor goes in as the after bound and before is always
        // null.
        val surpriseBoxes = dorvoRaApi.getSurpriseBoxList(after = cursor, before = null, itemsCount = pageSize)
        // only the first page is cached
        if (cursor == null) {
            preferencesProvider.putString(
                "preferences_key_surprise_boxes_cache",
                gson.toJson(surpriseBoxes)
            )
        }

        return surpriseBoxes
    }

    override suspend fun getShiftsForWeek(
        cursor: Long?,
        pageSize: Int,
    ): PagedList<WinnerSurpriseBoxResponse> {
        val recentWinners = dorvoRaApi.getRecentWinners(cursor, null, pageSize)
        // Each first-page fetch overwrites the previous cache, so the stored JSON holds at most
        // the latest pageSize winners.
        if (cursor == null) {
            preferencesProvider.putString(
                "preference_key_recent_winners_cache",
                gson.toJson(recentWinners)
            )
        }

        return recentWinners
    }

    /**
     * Always asks for the first 20 items, so every call also rewrites the nominations cache that
     * getShifts reads.
     */
    override suspend fun getShiftSummary(): PagedList<WinnerSurpriseBoxResponse> {
        return getShiftDetails(cursor = null, pageSize = 20)
    }

    /**
     * Always asks for the first 20 items, so every call also rewrites the winners cache that
     * getShiftOptions reads.
     */
    override suspend fun getShiftRequests(): PagedList<WinnerSurpriseBoxResponse> {
        return getShiftsForWeek(cursor = null, pageSize = 20)
    }

    override suspend fun getShiftDetails(
        cursor: Long?,
        pageSize: Int,
    ): PagedList<WinnerSurpriseBoxResponse> {
        val recentNominations = dorvoRaApi.getRecentNominations(cursor, null, pageSize)
        if (cursor == null) {
            preferencesProvider.putString(
                "preferences_key_recent_nominations_cache",
                gson.toJson(recentNominations)
            )
        }

        return recentNominations
    }

    /**
     * Subclassing TypeToken keeps the generic argument of PagedList at runtime, which Gson needs
     * to build the element objects. A plain class literal loses that argument to type erasure.
     */
    private class RecentWinnersTypeToken :
        TypeToken<PagedList<WinnerSurpriseBoxResponse>>()

    private class SurpriseBoxesTypeToken :
        TypeToken<PagedList<SurpriseBoxResponse>>()

    private class RecentNominationsTypeToken :
        TypeToken<PagedList<WinnerSurpriseBoxResponse>>()
}
