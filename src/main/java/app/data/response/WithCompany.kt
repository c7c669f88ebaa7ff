/*
 * Gson model of company details with a measure type and an amount kept as a string; every field
 * defaults to null.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

data class WithCompany(
    @SerializedName("measure_type") val measureType: String?=null,
    @SerializedName("amount") val amount: String?=null,
    @SerializedName("company_name") val companyName: String?=null,
    @SerializedName("company_image_url") val companyImageUrl: String?=null,
)
