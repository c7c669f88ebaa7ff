/*
 * Declares Retrofit calls to list, create, update, complete and delete tasks.
 */
package app.network.api

import api.request.TaskCreateRequestBody
import app.data.response.TaskResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface TaskApi {

    @GET("/api/v1/tasks")
    suspend fun getTasks(): List<TaskResponse>

    @POST("/api/v1/tasks")
    suspend fun createTask(@Body taskCreateRequestBody: TaskCreateRequestBody): TaskResponse

    /**
     * Update reuses the creation body type, so any change to TaskCreateRequestBody affects both
     * create and update.
     */
    @PUT("/api/v1/tasks/{taskId}")
    suspend fun updateTask(
        @Path("taskId") taskId: Long,
        @Body taskCreateRequestBody: TaskCreateRequestBody
    ): TaskResponse

    @POST("/api/v1/tasks/{taskId}/complete")
    suspend fun completeTask(@Path("taskId") taskId: Long): TaskResponse

    /**
     * Returns Unit, so the delete succeeded when the call completes without an exception.
     */
    @DELETE("/api/v1/tasks/{taskId}")
    suspend fun deleteTask(@Path("taskId") taskId: Long)
}
