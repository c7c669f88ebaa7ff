/*
 * Watch-progress body like PrivateVideoWatchedRequestBody with an added device token, sent as
 * device_token, view_time and total_time.
 */
package app.model.request

import com.google.gson.annotations.SerializedName

data class PublicVideoWatchedRequestBody(
        @SerializedName(value = "device_token")
        val deviceToken: String,
        @SerializedName(value = "view_time")
        val viewTime: Long,
        @SerializedName(value = "total_time")
        val total_time: Long
)
