package app.net.api

import com.quaralio.consumer.io.model.User
import com.quaralio.consumer.ui.pile_on.ContributionItem
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Interface Consumer API service to provide ZenroFenApi service implementation using retrofit.
 */
interface ZenroFenApi {

    /**
     * Return a [List] collection containing [ContributionItem] information about choices for adding ZenroFen to user.
     * @return [List] of [ContributionItem] to add to other users.
     */
    @GET("pile_on_items")
    suspend fun getZenroFenItems(): List<ContributionItem>

    /**
     * Return an [User] object after adding zenrofen contribution.
     * @param userId the id of an user to recive zenrofen contribution
     * @param params map value containing fields for zenrofen contribution.
     * @return [User] object.
     */
    @POST("users/{user_id}/pile_on")
    suspend fun addZenroFen(@Path("user_id") userId: Int, @Body params: Map<String, Int>): User
}
