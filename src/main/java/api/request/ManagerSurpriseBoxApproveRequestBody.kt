/*
 * Gson body that carries the approved prize value as an Int under "prize_value".
 */
package api.request

import com.google.gson.annotations.SerializedName

data class ManagerSurpriseBoxApproveRequestBody(
    @SerializedName("prize_value")
    private val prizeValue: Int
)
