/*
 * Declares Retrofit calls for a user's missions: listing them within a time window, fetching one
 * with its timelines, reading stats per period, and fulfilling or sharing them. System missions
 * are listed and fulfilled without a user in the path. userId is nullable in the signatures, but
 * Retrofit rejects a null path value when it builds the request, so every call needs a real id.
 */
package app.network.api

import app.data.response.GoalDetailedResponse
import app.data.response.GoalResponse
import app.data.response.Stat
import app.data.response.TimelineResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MissionApi {

    /**
     * The four stats calls share one shape and differ only in the period segment of the path, and
     * each returns a list of Stat.
     */
    @GET("/api/v1/users/{user_id}/missions/{mission_id}/daily_stats")
    suspend fun getDailyStats(
        @Path("user_id") userId: Long?,
        @Path("mission_id") id: Long
    ): List<Stat>

    @GET("/api/v1/users/{user_id}/missions/{mission_id}/weekly_stats")
    suspend fun getWeeklyStats(
        @Path("user_id") userId: Long?,
        @Path("mission_id") id: Long
    ): List<Stat>

    @GET("/api/v1/users/{user_id}/missions/{mission_id}/monthly_stats")
    suspend fun getMonthlyStats(
        @Path("user_id") userId: Long?,
        @Path("mission_id") id: Long
    ): List<Stat>

    @GET("/api/v1/users/{user_id}/missions/{mission_id}/quarterly_stats")
    suspend fun getQuarterlyStats(
        @Path("user_id") userId: Long?,
        @Path("mission_id") id: Long
    ): List<Stat>

    /**
     * A null startTime or endTime is left out of the query, so getUserMissions(1, null, null)
     * requests /api/v1/users/1/missions with no time bounds.
     */
    @GET("/api/v1/users/{user_id}/missions")
    suspend fun getUserMissions(
        @Path("user_id") userId: Long?,
        @Query("start_time") startTime: Long?,
        @Query("end_time") endTime: Long?
    ): List<GoalResponse>

    @GET("/api/v1/system_missions")
    suspend fun getSystemMissions(
        @Query("start_time") startTime: Long?,
        @Query("end_time") endTime: Long?
    ): List<GoalResponse>

    @GET("/api/v1/users/{user_id}/missions/{id}")
    suspend fun getMission(
        @Path("user_id") userId: Long?,
        @Path("id") goalId: Long
    ): GoalDetailedResponse

    @GET("/api/v1/users/{user_id}/missions/{mission_id}/timelines")
    suspend fun getMissionTimelines(
        @Path("user_id") userId: Long?,
        @Path("mission_id") id: Long
    ): List<TimelineResponse>

    @POST("/api/v1/users/{user_id}/missions/{mission_id}/fulfill")
    suspend fun fulfillMission(
        @Path("user_id") userId: Long?,
        @Path("mission_id") id: Long
    ): GoalResponse

    @POST("/api/v1/system_missions/{system_mission_id}/fulfill")
    suspend fun fulfillSystemMission(@Path("system_mission_id") id: Long): GoalResponse

    @POST("/api/v1/users/{user_id}/missions/{mission_id}/share")
    suspend fun shareMission(
        @Path("user_id") userId: Long?,
        @Path("mission_id") id: Long
    ): GoalResponse
}
