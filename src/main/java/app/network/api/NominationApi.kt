/*
 * Declares Retrofit calls to create and edit nominations and to read the category tree, fetching
 * sub-categories one category at a time by id.
 */
package app.network.api

import api.request.CreateNominationRequest
import api.request.EditNominationRequest
import app.data.response.HabitCategoryResponse
import app.data.response.HabitSubcategoryResponse
import app.data.response.NominateResponse
import app.data.response.ParentDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface NominationApi {

    @POST("/api/v1/nominations")
    suspend fun createNomination(@Body body: CreateNominationRequest): NominateResponse

    /**
     * Editing returns a ParentDto, which differs from the NominateResponse that creation returns,
     * so callers handle the two results separately.
     */
    @PUT("/api/v1/nominations/{id}")
    suspend fun updateNomination(
        @Path(value = "id") id: Long,
        @Body body: EditNominationRequest
    ): ParentDto

    @GET("/api/v1/categories/{category_id}/sub_categories")
    suspend fun getSubCategories(@Path("category_id") categoryId: Long): List<HabitSubcategoryResponse>

    @GET("/api/v1/categories")
    suspend fun getCategories(): List<HabitCategoryResponse>
}
