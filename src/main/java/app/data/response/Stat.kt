/*
 * Pairs a goal status and value with an id and an expiry.
 */
package app.data.response

import com.google.gson.annotations.SerializedName
import com.quaralio.lite_android.io.enums.GoalStatus

/**
 * status and value are non-null and default to MISSED and "0". Only status is mutable.
 */
data class Stat(
    @SerializedName("expires_at")
    val expiresAt: Int? = null,
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("status")
    var status: GoalStatus = GoalStatus.MISSED,
    @SerializedName("value")
    val value: String = "0"
)
