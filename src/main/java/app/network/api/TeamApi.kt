/*
 * Declares Retrofit calls to page a team's members, fetch one member, and page the sub-categories
 * linked to a team.
 */
package app.network.api

import app.data.response.HabitSubcategoryResponse
import app.data.response.PagedList
import app.data.response.TeamMemberResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TeamApi {

    /**
     * Query order follows parameter order, so getTeamMembers(3, 20, null, 7) requests
     * /api/v1/teams/3/members?items=20&before=7.
     */
    @GET("/api/v1/teams/{team_id}/members")
    suspend fun getTeamMembers(
        @Path("team_id") teamId: Long,
        @Query("items") items: Int,
        @Query("after") after: Long?,
        @Query("before") before: Long?
    ): PagedList<TeamMemberResponse>

    /**
     * type and searchText are non-null and always sent, while the paging arguments drop out when
     * they are null.
     */
    @GET("/api/v1/teams/{team_id}/sub_categories")
    suspend fun getTeamSubCategories(
        @Path("team_id") teamId: Long,
        @Query("type") type: String,
        @Query("search_text") searchText: String,
        @Query("after") after: Long?,
        @Query("before") before: Long?,
        @Query("items") items: Int?
    ): PagedList<HabitSubcategoryResponse>

    @GET("/api/v1/teams/{team_id}/members/{user_id}")
    suspend fun getTeamMember(
        @Path("team_id") teamId: Long,
        @Path("user_id") userId: Long
    ): TeamMemberResponse
}
