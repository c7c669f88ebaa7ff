/*
 * Declares a Retrofit GET that fetches the app configuration in one response.
 */
package app.network.api

import app.data.response.AppConfigResponse
import retrofit2.http.GET

interface AppConfigApi {

    @GET("/api/v1/app_configs")
    suspend fun getAppConfigs(): AppConfigResponse
}
