/*
 * Carries a fulfillment record's id, expiry time and fulfilled flag decoded from JSON.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

data class FulfillmentResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("expires_at") val expiresAt: Long,
    @SerializedName("fulfilled") val fulfilled: Boolean
)
