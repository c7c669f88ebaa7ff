/*
 * Declares Retrofit calls to fetch one review, page through reviews in a PagedList, and update a
 * review by id.
 */
package app.network.api

import api.request.ReviewRequestBody
import app.data.response.PagedList
import app.data.response.ReviewResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ReviewApi {

    @GET("/api/v1/reviews/{id}")
    suspend fun getReview(@Path("id") reviewId: Long): ReviewResponse

    @GET("/api/v1/reviews")
    suspend fun getReviews(
        @Query("after") after: Long?,
        @Query("before") before: Long?,
        @Query("items") items: Int
    ): PagedList<ReviewResponse>

    /**
     * Returns the updated review in the same ReviewResponse type that getReview returns.
     */
    @PUT("/api/v1/reviews/{id}")
    suspend fun updateReview(
        @Path("id") reviewId: Long,
        @Body request: ReviewRequestBody
    ): ReviewResponse
}
