/*
 * Declares Retrofit calls for surprise boxes: the count, a paged box list, paged recent winners
 * and recent nominations, and revealing one box.
 */
package app.network.api

import app.data.response.PagedList
import d.a.a.z.e.surprise.SurprisesCountResponse
import d.a.a.z.e.surprise.SurpriseBoxResponse
import d.a.a.z.e.surprise.WinnerSurpriseBoxResponse
import app.sticker.response.StickerStreaksResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SurpriseBoxApi {

    @GET("/api/v1/surprise_boxes/amount")
    suspend fun getSurpriseBoxAmount(): SurprisesCountResponse

    @GET("/api/v1/surprise_boxes")
    suspend fun getSurpriseBoxList(
        @Query("after") after: Long?,
        @Query("before") before: Long?,
        @Query("items") itemsCount: Int
    ): PagedList<SurpriseBoxResponse>

    /**
     * Recent winners and recent nominations take the same paging arguments and decode to the same
     * PagedList type; only the path differs.
     */
    @GET("/api/v1/recent_winners")
    suspend fun getRecentWinners(
        @Query("after") after: Long?,
        @Query("before") before: Long?,
        @Query("items") itemsCount: Int
    ): PagedList<WinnerSurpriseBoxResponse>

    @GET("/api/v1/recent_nominations")
    suspend fun getRecentNominations(
        @Query("after") after: Long?,
        @Query("before") before: Long?,
        @Query("items") itemsCount: Int
    ): PagedList<WinnerSurpriseBoxResponse>

    /**
     * This path is relative, so it resolves against the base URL's path, not the host root as the
     * other calls here do. A reveal replies with a StickerStreaksResponse.
     */
    @POST("api/v1/surprise_boxes/{boxId}/reveal")
    suspend fun revealSurpriseBox(
        @Path(value = "boxId") boxId: Long
    ): StickerStreaksResponse
}
