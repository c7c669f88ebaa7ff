/*
 * Response envelope whose data key carries the AppConfig, which may be null.
 */
package app.model.config

import com.google.gson.annotations.SerializedName

data class AppConfigResponse(@SerializedName("data")
                             val data: AppConfig?)
