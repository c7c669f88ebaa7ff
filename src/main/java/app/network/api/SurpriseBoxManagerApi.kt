/*
 * Declares manager Retrofit calls to page surprise boxes and to approve or decline one by
 * nomination id.
 */
package app.network.api

import api.request.ManagerSurpriseBoxApproveRequestBody
import app.data.response.ManagerSurpriseBoxResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Body

interface SurpriseBoxManagerApi {

    @GET("/api/v1/manager/surprise_boxes")
    suspend fun getSurpriseBoxes(
        @Query("after") after: Long?,
        @Query("before") before: Long?,
        @Query("items") itemsCount: Int?
    ): List<ManagerSurpriseBoxResponse>

    /**
     * Approve carries a request body and decline sends none. Both return Unit, so success shows
     * only as the absence of an HttpException.
     */
    @POST("/api/v1/manager/surprise_boxes/{nomination_id}/approve")
    suspend fun approveSurpriseBox(
        @Path(value = "nomination_id") nominationId: Long,
        @Body surpriseBoxApproveRequestBody: ManagerSurpriseBoxApproveRequestBody
    )

    @POST("/api/v1/manager/surprise_boxes/{nomination_id}/decline")
    suspend fun declineSurpriseBox(@Path(value = "nomination_id") nominationId: Long)
}
