/*
 * Holds a nomination reply decoded by Gson: record and nominator ids, a message and an optional
 * attachment, all nullable with null defaults.
 */
package app.data.response

import com.google.gson.annotations.SerializedName
import com.quaralio.lite_android.io.model.feed.FeedAttachment

data class NominateResponse(
    @SerializedName("attachment") val attachment: FeedAttachment?=null,
    @SerializedName("nominator_id") val nominatorId: Long?=null,
    @SerializedName("id") val id: Long?=null,
    @SerializedName("message") val message: String?=null,
)
