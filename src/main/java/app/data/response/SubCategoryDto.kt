/*
 * Describes one sub-category decoded from JSON: its id, name, status, background colour and icon
 * URL.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

data class SubCategoryDto(
    @SerializedName("id") val id: Long?,
    @SerializedName("background_color") val backgroundColor: String?,
    @SerializedName("icon_image_url") val iconImageUrl: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("status") val status: String?
)
