/*
 * Declares Retrofit calls to search users and, for a single user, to fetch highlights, stickers,
 * surprise boxes and a paged list of sub-categories.
 */
package app.network.api

import app.data.response.HabitSubcategoryResponse
import app.data.response.HighlightsResponse
import app.data.response.PagedList
import app.data.response.ProfileResponse
import d.a.a.z.e.sticker.UsersStickersResponse
import d.a.a.z.e.sticker.UsersSurpriseBoxResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {

    /**
     * query is non-null, so search_text is always sent, while items, after and before are omitted
     * when they are null.
     */
    @GET("/api/v1/users")
    suspend fun getUsers(
        @Query("items") itemsPerPage: Int?,
        @Query("after") after: Long?,
        @Query("before") before: Long?,
        @Query("search_text") query: String
    ): PagedList<ProfileResponse>

    /**
     * This path is relative, unlike its neighbours, so it resolves against the base URL's path
     * rather than the host root.
     */
    @GET("api/v1/users/{user_id}/highlights")
    suspend fun getUserHighlights(
        @Path("user_id") userId: Long
    ): HighlightsResponse

    @GET("/api/v1/users/{user_id}/users_stickers")
    suspend fun getUserStickers(
        @Path("user_id") userId: Long
    ): List<UsersStickersResponse>

    @GET("/api/v1/users/{user_id}/surprise_boxes")
    suspend fun getUserSurpriseBoxes(
        @Path("user_id") userId: Long
    ): List<UsersSurpriseBoxResponse>

    /**
     * Has the same paging shape as TeamApi.getTeamSubCategories but takes no search text, and it
     * filters by the type query.
     */
    @GET("/api/v1/users/{user_id}/sub_categories")
    suspend fun getUserSubCategories(
        @Path("user_id") userId: Long,
        @Query("type") type: String,
        @Query("after") after: Long?,
        @Query("before") before: Long?,
        @Query("items") items: Int?
    ): PagedList<HabitSubcategoryResponse>
}
