/*
 * Reads the app configuration from the JSON data key, null when absent.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

data class AppConfigResponse(
    @SerializedName("data") val data: AppConfig? = null,
)
