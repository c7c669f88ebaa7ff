/*
 * Available balance parsed from JSON; missing keys give id 1 and balance 0.
 */
package app.catalog.remote.model

import com.google.gson.annotations.SerializedName

data class GoldBalance(
    @SerializedName("id")
    val id: Int = 1,
    @SerializedName("available_balance")
    val balance: Int = 0
)
