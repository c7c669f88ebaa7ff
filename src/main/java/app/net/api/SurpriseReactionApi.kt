package app.net.api

import app.model.request.SendReactionRequestBody
import com.quaralio.consumer.io.model.Reaction
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Interface API Consumer service to provide SurpriseReactionApi service implementation using retrofit.
 */
interface SurpriseReactionApi {

    /**
     * Send a reaction to a specific surprise.
     * @param surpriseId the id of surprise that the user wants to react.
     * @param params the reaction request body.
     * @return [Reaction] object.
     */
    @POST("surprises/{surprise_id}/reaction")
    suspend fun reactToSurprise(@Path("surprise_id") surpriseId: Int, @Body params: SendReactionRequestBody): Reaction
}
