/*
 * Retrofit suspend calls to page sticker streaks, claim one for a prize, and fetch a team's
 * manager.
 */
package com.quaralio.lite_android.network.service

import app.manager.ManagerInfoResponse
import app.data.response.PagedList
import app.sticker.response.PrizeInstanceResponse
import app.sticker.response.StickerStreaksResponse
import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface VelreTiaApi {

    /**
     * rawValue gives each state as a plain string for the state[] query.
     */
    enum class UserStreaksState(val rawValue: String) {
        @SerializedName("active")
        ACTIVE("active"),

        @SerializedName("used")
        USED("used"),

        @SerializedName("collected")
        COLLECTED("collected")
    }

    /**
     * Null after or before is omitted; each list entry becomes a separate state[] parameter.
     */
    @GET("api/v1/stickers_streaks")
    suspend fun fetchStickerStreaks(
        @Query("after") after: Long?,
        @Query("before") before: Long?,
        @Query("items") itemsCount: Int,
        @Query("state[]") state: List<String>
    ): PagedList<StickerStreaksResponse>

    /**
     * Leading slash resolves from the host root, ignoring any base URL path.
     */
    @GET("/api/v1/teams/{teamId}/manager")
    suspend fun getTeamManager(
        @Path("teamId") teamId: Long
    ): ManagerInfoResponse

    @POST("api/v1/stickers_streaks/{stickersStreaksId}/claim")
    suspend fun claimStickerStreak(
        @Path("stickersStreaksId") streakId: Long
    ): PrizeInstanceResponse

}
