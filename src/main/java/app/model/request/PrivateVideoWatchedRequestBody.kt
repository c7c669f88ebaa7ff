/*
 * Watch-progress body with view_time and total_time as Long values.
 */
package app.model.request

import com.google.gson.annotations.SerializedName

data class PrivateVideoWatchedRequestBody(
        @SerializedName(value = "view_time")
        val viewTime: Long,
        @SerializedName(value = "total_time")
        val total_time: Long
)
