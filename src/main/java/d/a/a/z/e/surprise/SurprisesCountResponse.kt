/*
 * Gson model of two surprise counts: received this week and unopened.
 */
package d.a.a.z.e.surprise

import com.google.gson.annotations.SerializedName

data class SurprisesCountResponse(
    @SerializedName("received_this_week") val receivedThisWeek: Int,
    @SerializedName("unopened") val unopened: Int
)
