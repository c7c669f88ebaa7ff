package app.net.api

import app.model.config.AppConfigResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import okhttp3.ResponseBody

/**
 * Interface API Consumer service to provide ConfigApi service implementation using retrofit.
 */
interface ConfigApi {

    /**
     * Returns [AppConfigResponse] model containing app configurations parameters.
     * @return [AppConfigResponse] with system configuration.
     */
    @GET("app_configs")
    suspend fun getAppConfigs(): AppConfigResponse

    /**
     * Report a specific feed instance.
     * @param token authorization token.
     * @param feedInstance the id of feed instance that the current user wants to report.
     * @param params report data sent as request body.
     * @return [ResponseBody] response body.
     */
    @POST("feed_instances/{feed_instance_id}/moderation_requests")
    suspend fun reportFeedInstance(@Header("Authorization") token: String?, @Path("feed_instance_id") feedInstance: Int, @Body params: Map<String, String>): ResponseBody
}
