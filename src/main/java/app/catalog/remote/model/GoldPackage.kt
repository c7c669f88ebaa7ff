/*
 * A purchasable gold package from JSON, with price and fee as Float.
 */
package app.catalog.remote.model

import com.google.gson.annotations.SerializedName

data class GoldPackage(
    @SerializedName("id")
    val id: Int,
    @SerializedName("popularity")
    val popularity: Int,
    @SerializedName("price")
    val price: Float,
    @SerializedName("fee")
    val fee: Float,
    @SerializedName("value")
    val value: Int,
) {
    /**
     * Computed on each access and has no backing field, so Gson ignores it; for example, price
     * 4.99 and fee 0.50 give about 5.49.
     */
    val totalPrice: Float get() = price + fee
}
